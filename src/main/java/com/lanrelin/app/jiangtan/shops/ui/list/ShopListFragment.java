/*
 * Shows a paged list of shops for one list type, with a drop-down menu for choosing the sort
 * order. initPresenter reads the type argument, builds the component that injects the view model,
 * and sets up the RecyclerView and the menu; lazyLoad then loads with sort index 0. Choosing index
 * 1 goes through ShopListPermissions, which calls back sortByDistance, showLocationRationale or
 * showLocationDeniedToast; every other index re-sorts directly. EventBus registration follows
 * onStart and onStop.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.helper.SettingsHelper;
import com.lanrelin.app.jiangtan.framework.widget.DividerItemDecoration;
import com.lanrelin.app.jiangtan.framework.widget.list.LoadMoreView;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.binding2.ShopListFragmentBinding;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.shops.event.MenuOpenEvent;
import com.lanrelin.app.jiangtan.shops.event.StopNestedScrollEvent;
import com.lanrelin.app.jiangtan.shops.ui.type.ShopTypeSpinnerAdapter;
import com.lanrelin.app.jiangtan.shops.widgets.dropdownmenu.DropDownMenu;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopListFragment extends BaseMVVMFragment<ShopListFragmentBinding, ShopListViewModel> {

    ShopAdapter adapter;

    int listType;

    /**
     * Stays true until the first initRecyclerView, so the layout manager and divider are added
     * once; RecyclerView stacks item decorations, so adding them on every call would draw several
     * dividers.
     */
    private boolean needsSetup = true;

    private void initRecyclerView() {
        if (needsSetup) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.colorDivider, true));
        }
        // A new adapter on each call drops the old rows and the load-more state before a re-sort
        // fills the list again.
        adapter = new ShopAdapter(R.layout.shop_item, viewModel);
        adapter.setLoadMoreView(new LoadMoreView());
        binding.recyclerView.setAdapter(adapter);
        needsSetup = false;
    }

    @Override
    protected void initView() {
        // Runs the ARouter syringe, which sets listType from the "type" argument.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_list_fragment;
    }

    private ListView listView;

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // The value is read here so that the ListTypeModule gets it directly; the component then
        // hands it to the view model's type field.
        listType = getArguments().getInt("type");
        DaggerShopListComponent.builder()
                .shopComponent(ShopComponentHolder.getInstance().component())
                .listModule(new ListTypeModule(listType))
                .appModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        // Must come after inject, because the adapter and the calls below read viewModel.
        initRecyclerView();
        viewModel.sortOptions.addAll(SortOption.defaultOptions());
        viewModel.setRetryText("网络错误，请重试");
        viewModel.setEmptyText("暂无内容，逛逛其它商铺");
        binding.setViewModel(viewModel);

        listView = new ListView(getContext());
        listView.setDivider(null);
        ShopTypeSpinnerAdapter typeAdapter = new ShopTypeSpinnerAdapter(SortOption.defaultOptions());
        typeAdapter.setOnItemSelectedListener((position, option) -> {
            // sorting by distance needs the location permission first
            if (SortOption.validatePosition(position) == 1) {
                // The distance sort finishes in sortByDistance, which runs either right away when
                // permission is already held or from onRequestPermissionsResult after the user
                // answers.
                SettingsHelper.runWithManufacturerSpoof(() -> ShopListPermissions.requestLocationPermission(ShopListFragment.this));
            } else {
                // Every other option re-sorts at once: the tab takes the chosen label and the menu
                // closes.
                initRecyclerView();
                binding.getViewModel().sortBy(SortOption.validatePosition(position));
                binding.dropDownMenu.setTabText(option.getLabel());
                binding.dropDownMenu.closeMenu();
            }
        });
        listView.setAdapter(typeAdapter);
        listView.setBackgroundColor(getResources().getColor(R.color.white));
        // The menu has a single tab whose content is the option list; its starting text matches
        // the label of option 0.
        binding.dropDownMenu.setMenu(Collections.singletonList("默认排序"), Collections.singletonList(listView));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            typeAdapter.setSelectedPosition(position);
        });
        binding.dropDownMenu.setMenuListener(new DropDownMenu.MenuListener() {
            @Override
            public void onMenuOpened(int index, View menu, View parent) {
                // Stops flinging and nested scrolling before the menu covers the list, then tells
                // subscribers that the menu opened.
                binding.recyclerView.stopScroll();
                binding.recyclerView.stopNestedScroll();
                EventBus.getDefault().post(new MenuOpenEvent());
            }

            @Override
            public void onMenuClosed(int index, View view) {

            }
        });

    }

    public void onPageShown() {

    }

    public void closeMenuIfOpen() {
        // Does nothing when the binding or the menu is null, or when the menu is already closed.
        if (binding != null && binding.dropDownMenu != null && binding.dropDownMenu.isMenuOpen()) {
            binding.dropDownMenu.closeMenu();
        }
    }

    @Override
    protected void lazyLoad() {
        // The first load uses index 0, which also resets any earlier sort choice.
        viewModel.sortBy(0);
    }

    @Override
    public boolean interceptBack() {
        // Returns true only when an open menu used up the back press by being closed.
        boolean menuOpen = binding.dropDownMenu.isMenuOpen();
        if (menuOpen) {
            binding.dropDownMenu.closeMenu();
        }
        return menuOpen;
    }

    /**
     * Mirrors the spinner path for index 1; the tab text equals the label of SortOption 1.
     */
    void sortByDistance() {
        initRecyclerView();
        binding.getViewModel().sortBy(1);
        binding.dropDownMenu.setTabText("距离由近到远");
        binding.dropDownMenu.closeMenu();
    }

    void showLocationDeniedToast() {
        ToastUtils.showToast(getContext(), "定位权限被拒绝");
    }

    private AlertDialog permissionDialog;

    void showLocationRationale() {
        // The dialog is built once and reused, and the isShowing check keeps repeated denials from
        // stacking copies; it cannot be cancelled, so the user has to pick one of the two buttons.
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(getContext())
                    .setTitle("定位权限未打开")
                    .setMessage("在设置-应用-武汉江滩-权限中开启定位权限，以正常使用定位导航等功能。")
                    .setPositiveButton("去设置", (dialog, which) -> {
                        SettingsHelper.openAppSettings(getActivity());
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        ToastUtils.showToast(getContext(), "无法获取定位");
                    })
                    .setCancelable(false)
                    .create();
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes on every request code; ShopListPermissions ignores any code but its own.
        ShopListPermissions.onLocationPermissionResult(ShopListFragment.this, requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the fragment receives events only between start and
        // stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void stopNestedScrolling(StopNestedScrollEvent event) {
        // Runs on the main thread and acts only while the fragment is resumed and has a
        // RecyclerView.
        if (isResumed() && binding.recyclerView != null) {
            binding.recyclerView.stopScroll();
            binding.recyclerView.stopNestedScroll();
        }
    }
}
