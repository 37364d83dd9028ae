/*
 * Hosts a three-page ViewPager of reservation lists, with a tab strip above it. afterViewCreated
 * builds a FragmentStatePagerAdapter whose pages are ActivityListFragment instances fetched
 * through ARouter, each carrying its index as "position". It then builds a CommonNavigator adapter
 * that reuses the pager adapter's titles, and binds the tab strip to the pager so swipes and tab
 * taps stay in step. The binding created in initState is used by every later step, so initState
 * must run before afterViewCreated and getToolbar.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.binding.ActivityListBinding;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ActivityListActivity extends BaseActivity {

    private ActivityListBinding binding;

    @Override
    protected int getLayoutId() {
        // The content view comes from DataBindingUtil.setContentView in initState, not from this
        // id.
        return 0;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_list);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

        // With three pages and a limit of 2, every page is within two of the current one, so all
        // three fragments stay alive while swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                // Each call builds a new fragment from the route, and the fragment's ARouter
                // injection reads the "position" int back to choose its adapter and status code.
                return (Fragment) ARouter.getInstance().build("/activity/fragment/activityList")
                        .withInt("position", position).navigation();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getString(R.string.activity_apply_success);
                    case 1:
                        return getString(R.string.activity_applying);
                    case 2:
                        return getString(R.string.activity_apply_fail);
                }
                // Only indices 0 to 2 have titles, and any other index falls through to the base
                // adapter's default.
                return super.getPageTitle(position);
            }
        };
        binding.viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the strip's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // This must match the pager adapter's count, since each title is looked up by
                // index in that adapter.
                return 3;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DisplayUtils.dpToPx(getApplicationContext(), 2));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setNormalColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.textColorSecondary));
                view.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                // Titles come from the pager adapter, so tab text and page titles cannot drift
                // apart; this is why adapter is declared before the navigator.
                view.setText(adapter.getPageTitle(index));
                view.setTextSize(16.0F);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager, and the ViewPagerHelper binding below then
                        // moves the indicator.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return view;
            }
        });
        binding.tabList.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the tab strip, so the line indicator
        // and title colours follow swipes.
        ViewPagerHelper.bind(binding.tabList, binding.viewPager);
    }

    @Override
    protected AppBar getToolbar() {
        // The view bound as root must be an AppBar, or this cast throws ClassCastException.
        return (AppBar) binding.root;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.activity_activity_list_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_apply_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens the apply route, whatever its id, before the base handling
        // runs.
        ARouter.getInstance().build("/activity/activity/apply").navigation();
        return super.onOptionsItemSelected(item);
    }
}
