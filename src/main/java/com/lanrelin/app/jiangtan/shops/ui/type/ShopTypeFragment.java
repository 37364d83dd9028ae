/*
 * Hosts the shop category screen: a ViewPager of four ShopListFragment pages from
 * ShopListPageAdapter, with a MagicIndicator tab strip of matching icon-and-label titles bound to
 * it. Tab clicks move the pager, and ViewPagerHelper makes pager scrolls move the indicator. A
 * page-change listener tells the newly selected list it is shown and closes any open drop-down
 * menu on the page being left. It finds the page being left through currentPage, which
 * initPresenter sets to 0.
 */
package com.lanrelin.app.jiangtan.shops.ui.type;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragment;
import com.lanrelin.app.jiangtan.framework.base.BaseViewModel;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.binding2.ShopTypeFragmentBinding;
import com.lanrelin.app.jiangtan.shops.ui.list.ShopListFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 分类的Fragment
 */
public class ShopTypeFragment extends BaseMVVMFragment<ShopTypeFragmentBinding, BaseViewModel> {
    /**
     * 当前tab页
     */
    private int currentPage = -1;


    @Override
    protected void initView() {
        // Lets ARouter fill any injected fields of this fragment.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A limit of 4 covers the other three pages from any position, so all four lists stay
        // alive and keep their state while switching.
        binding.viewPager.setOffscreenPageLimit(4);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        binding.viewPager.setAdapter(new ShopListPageAdapter(getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match ShopListPageAdapter.getCount so each title lines up with a page.
                return 4;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35dp width set below rather than at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.textColorAccent));
                linePagerIndicator.setLineHeight(DisplayUtils.dpToPx(context, 1.5f));
                linePagerIndicator.setLineWidth(DisplayUtils.dpToPx(context, 35));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated without attaching; setContentView below adds it to the title view.
                View view = getLayoutInflater().inflate(R.layout.shop_tab_item, commonPagerTitleView, false);
                // Positions follow the adapter's order, so title 0 sits over the page with list
                // type 1 and title 3 over type 4.
                switch (position) {
                    case 0:
                        ((TextView) view.findViewById(android.R.id.text1)).setText("餐饮");
                        ((ImageView) view.findViewById(android.R.id.icon)).setImageResource(R.drawable.ic_tab_food);
                        break;
                    case 1:
                        ((TextView) view.findViewById(android.R.id.text1)).setText("茶社");
                        ((ImageView) view.findViewById(android.R.id.icon)).setImageResource(R.drawable.ic_tab_tea);
                        break;
                    case 2:
                        ((TextView) view.findViewById(android.R.id.text1)).setText("运动");
                        ((ImageView) view.findViewById(android.R.id.icon)).setImageResource(R.drawable.ic_sports);
                        break;
                    case 3:
                        ((TextView) view.findViewById(android.R.id.text1)).setText("其它");
                        ((ImageView) view.findViewById(android.R.id.icon)).setImageResource(R.drawable.ic_tab_other);
                        break;
                }
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager then fires onPageSelected, which runs the show/close handling
                        // below.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }
        });
        binding.tabType.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(binding.tabType, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reselecting the current page does nothing. With currentPage at 0, page 0 gets no
                // onPageShown call through this listener until the user comes back to it from
                // another page.
                if (currentPage != position) {
                    ShopListFragment shopListFragment = ((ShopListPageAdapter) binding.viewPager.getAdapter()).getFragment(position);
                    if (shopListFragment != null) {
                        shopListFragment.onPageShown();
                    }
                    // Looked up with the old currentPage before it is overwritten, so the menu
                    // closed is the one on the page being left.
                    ShopListFragment closeFragment = ((ShopListPageAdapter) binding.viewPager.getAdapter()).getFragment(currentPage);
                    if (closeFragment != null) {
                        closeFragment.closeMenuIfOpen();
                    }
                    currentPage = position;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_type_fragment;
    }

    @Override
    protected void initPresenter(Bundle argument) {
        // Starts at the first page so the first switch knows which page's menu to close.
        currentPage = 0;
    }


}
