/*
 * Shop detail screen. initView injects shopId from the route, and initState builds the dependency
 * graph for the view model. initState also wires the photo pager and the comment, post and
 * navigation buttons, and ties the app bar's opacity to scrolling past the header image.
 * afterViewCreated binds the view model and starts loading. A successful return from the
 * comment-post screen reloads the detail.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.binding2.ShopDetailActivityBinding;
import com.lanrelin.app.jiangtan.shops.date.DateUtils;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.user.UserManager;

/**
 * 商家详情
 */
public class ShopDetailActivity extends BaseMVVMActivity<ShopDetailActivityBinding, ShopDetailViewModel> {

    /**
     * Package-private so the ARouter injector in this package can assign it from the intent extra.
     */
    String shopId;

    /**
     * -1 means not measured yet; the real height is read lazily on the first scroll, by which time
     * layout has run.
     */
    private int toolbarHeight = -1;
    /**
     * Height of the header photo, set in initState to a 16:9 box spanning the screen width.
     */
    private int imageHeight;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // The ShopDetailModule is only null-checked by the builder; activityModule and
        // shopComponent are required or build throws.
        DaggerShopDetailComponent.builder()
                .shopComponent(ShopComponentHolder.getInstance().component())
                .shopDetailModule(new ShopDetailModule())
                .activityModule(new ActivityModule(this))
                .build()
                .injectMembers(this);
        viewModel.setRetryText("网络错误，请重试");

        // Starts with a null list, so the pager shows zero pages until one is supplied.
        binding.photoPager.setAdapter(new PhotoPagerAdapter(null));
        binding.photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based but currentPage is one-based for display:
                // selecting page 0 sets 1.
                viewModel.currentPage.set(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.commentsCountText.setOnClickListener(view -> ARouter.getInstance()
                .build("/shop/comments/list")
                .withString("shopId", shopId)
                .navigation());

        binding.commentPostText.setOnClickListener(view -> {
            if (!UserManager.getInstance().hasToken()) {
                ARouter.getInstance()
                        .build("/user/activity/login")
                        .navigation();
            } else {
                // Request code 1001 ties this launch to onActivityResult, which reloads on
                // success; the shop name read here requires the detail to have loaded.
                ARouter.getInstance()
                        .build("/shop/comments/post")
                        .withString("shopId", shopId)
                        .withString("shopName", viewModel.shopDetail.get().getName())
                        .navigation(this, 1001);
            }
        });

        // Requires a loaded detail: latitude, longitude and name all come from the current
        // shopDetail value.
        binding.startNavigateText.setOnClickListener(view -> ARouter.getInstance()
                .build("/shop/navi")
                .withString("cityName", "武汉")
                .withDouble("shopLat", viewModel.shopDetail.get().getLocation().getLatitude())
                .withDouble("shopLong", viewModel.shopDetail.get().getLocation().getLongitude())
                .withString("targetName", viewModel.shopDetail.get().getName())
                .navigation());

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            private void ensureToolbarHeight() {
                if (toolbarHeight == -1) {
                    toolbarHeight = getToolbar().getHeight();
                }
            }

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ensureToolbarHeight();
                float alphaRatio;
                // Alpha ramps linearly from the image's midpoint to where its bottom meets the
                // toolbar. Example: imageHeight 600, toolbarHeight 100 gives 0 below scrollY 300,
                // 0.5 at scrollY 400, and 1 from 500 on.
                if (scrollY >= imageHeight / 2f
                        && scrollY <= imageHeight - toolbarHeight) {
                    alphaRatio = (scrollY - imageHeight / 2f) / (imageHeight - toolbarHeight - imageHeight / 2f);
                } else if (scrollY < imageHeight / 2f) {
                    alphaRatio = 0;
                } else {
                    alphaRatio = 1;
                }
                binding.appBar.setBackgroundColor(DateUtils.withAlpha(getResources().getColor(R.color.colorPrimary), alphaRatio));
            }
        });
        // Integer arithmetic: a screen width of 1080 gives 1080*9/16 = 607 pixels.
        imageHeight = DisplayUtils.getScreenWidth(this) * 9 / 16;
        // Starts fully transparent to match scroll position 0 before any scroll event arrives.
        binding.appBar.setBackgroundColor(DateUtils.withAlpha(getResources().getColor(R.color.colorPrimary), 0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_detail_activity;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        viewModel.loadDetail(shopId);
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.getRoot().findViewById(R.id.appbar);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 matches the comment-post launch; any other result goes to the base class.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // success to post comments, try to refresh.
            viewModel.loadDetail(shopId);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
