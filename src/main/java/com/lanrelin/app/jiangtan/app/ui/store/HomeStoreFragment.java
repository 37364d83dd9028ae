/*
 * Hosts the store tab: a collapsible banner header above a child container fragment obtained by
 * route. initData injects the presenter through DaggerHomeStoreComponent and binds the views,
 * initPresenter asks the presenter to load banners, and the presenter answers through showBanners
 * or hideBanners. Clicking the page indicator or receiving a MenuOpenEvent collapses the app bar.
 * The EventBus subscription lasts from onStart to onStop.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;
import com.lanrelin.app.jiangtan.framework.base.BaseMvpFragment;
import com.lanrelin.app.jiangtan.framework.mvp.Contract;
import com.lanrelin.app.jiangtan.shops.event.MenuOpenEvent;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class HomeStoreFragment extends BaseMvpFragment<HomeStorePresenter> implements HomeStoreView {

    private TouchableViewPager viewPager;
    private ViewGroup bannerContainer;
    private PageIndicatorView indicator;
    private AppBarLayout appBar;

    @Inject
    HomeStorePresenter homePresenter;

    private void setAppBarExpanded(boolean expanded) {
        // Passing false for the animate flag makes the bar change size at once, with no animation.
        appBar.setExpanded(expanded, false);
    }

    @Override
    protected void initView() {
        // Dagger, not this call, fills homePresenter; that happens in initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Must run before getHomePresenter() is used, since homePresenter stays null until injected.
        DaggerHomeStoreComponent.builder()
                .appModule(AppComponentHolder.getInstance().getAppComponent())
                .build().inject(this);

        // getView is used here, so the layout from getLayoutId must already be inflated when
        // initData runs.
        View view = getView();
        viewPager = view.findViewById(R.id.vp_banner);
        bannerContainer = view.findViewById(R.id.lo_banner_container);
        indicator = view.findViewById(R.id.piv_banner);
        appBar = view.findViewById(R.id.lo_collapsing_banner);



        // The tag check adds the container only when the child fragment manager holds none, such
        // as after a state restore, so no second copy is stacked.
        if (getChildFragmentManager().findFragmentByTag("shopTypeContainer") == null) {
            Fragment container = (Fragment) ARouter.getInstance().build("/shop/type/container").navigation();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.lo_shop_root, container, "shopTypeContainer")
                    .commit();
        }

        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppBarExpanded(false);
            }
        });
    }

    @Override
    public void showBanners(BannerResp banners) {
        // The adapter is set even for an empty list; its getCount then returns 0 and the pager
        // shows no pages.
        viewPager.setAdapter(new BannerAdapter(banners.getBanners()));

        if (CollectionUtils.isEmpty(banners.getBanners())) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            // count is captured so the indicator sees real indexes: with 3 banners, pager position
            // 1073741824 shows as dot 1.
            final int count = banners.getBanners().size();
            indicator.setCount(count);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    indicator.onPageScrolled(position % count, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position % count);
                }
            });
            // Start in the middle so the user can swipe either way.
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2, false);
            // Auto-scroll starts after the jump to the middle, so its first step moves on from
            // that middle page.
            viewPager.startAutoScroll();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_store;
    }

    @Override
    protected void initPresenter(Bundle bundle) {
        super.initPresenter(bundle);
        // Runs after super.initPresenter; loadBanners needs homePresenter already injected.
        getHomePresenter().loadBanners();
    }

    public HomeStorePresenter getHomePresenter() {
        return homePresenter;
    }

    @Override
    public void hideBanners() {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public HomeStorePresenter getPresenter() {
        // Returns the Dagger-injected presenter, which stays null until initData runs the
        // injection.
        return getHomePresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopDropdownOpen(MenuOpenEvent event) {
        // Runs on the main thread, as the annotation asks, so changing the app bar view here is
        // allowed.
        setAppBarExpanded(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onShopDropdownOpen can receive events only between this registration and the matching
        // unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
