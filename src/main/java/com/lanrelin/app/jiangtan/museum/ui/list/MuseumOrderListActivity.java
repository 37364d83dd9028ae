/*
 * Hosts three order-list pages in a ViewPager under a tab strip. initState looks up the views and
 * attaches a MuseumOrderListPagerAdapter. It then builds a CommonNavigator whose titles come from
 * that same adapter and whose title clicks switch pages. ViewPagerHelper keeps the indicator's
 * selection in step with swipes. The options menu routes to the new-order screen.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.museum.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MuseumOrderListActivity extends BaseActivity {

    /**
     * Assigned in initState; getToolbar returns null until initState has run.
     */
    private AppBar appBar;
    private MagicIndicator indicator;
    private ViewPager viewPager;

    @Override
    protected void initView() {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        appBar = findViewById(R.id.appbar);
        indicator = findViewById(R.id.tab_order_list);
        viewPager = findViewById(R.id.vp_order_list);

        // With three pages, a limit of 2 keeps every page that has been created alive from any
        // position, so switching tabs does not tear fragments down and rebuild them.
        viewPager.setOffscreenPageLimit(2);

        final MuseumOrderListPagerAdapter adapter = new MuseumOrderListPagerAdapter(getSupportFragmentManager(), this);

        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match the pager adapter's getCount of 3, otherwise tab titles and pages
                // fall out of step.
                return 3;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is 2 dp high and drawn in the primary colour, resolved through the
                // application context.
                indicator.setLineHeight(DisplayUtils.dpToPx(getApplicationContext(), 2));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorSecondary));
                titleView.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                // Titles are taken from the pager adapter, so tab text and page order are defined
                // in one place.
                titleView.setText(adapter.getPageTitle(index));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the position this title view was created for, so a click jumps
                        // straight to that page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // position and title colours follow swipes as well as clicks.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_museum_order_list;
    }

    @Override
    protected void afterViewCreated(Bundle savedState) {

    }

    @Override
    protected AppBar getToolbar() {
        return appBar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.museum_order_list_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_order, menu);
        // Returns the superclass result after inflating, so any menu handling in BaseActivity
        // still applies.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not inspected: any menu selection routes to the new-order screen,
        // then the superclass handles it as well.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/museum/activity/newOrder").navigation();
        return super.onOptionsItemSelected(item);
    }
}
