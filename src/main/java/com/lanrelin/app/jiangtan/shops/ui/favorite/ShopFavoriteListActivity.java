/*
 * Screen that lists the user's favorite shops. afterViewCreated injects the view model, sets up
 * the RecyclerView with an adapter backed by that view model, binds it to the layout and starts
 * the first load with reload. Between onStart and onStop the activity is registered with EventBus.
 * A sticky FavoriteDeleteEvent then removes the deleted shop from the list and is cleared, so it
 * is not delivered again.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.widget.DividerItemDecoration;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.binding2.ShopFavoriteListActivityBinding;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.shops.event.FavoriteDeleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家收藏界面
 */
public class ShopFavoriteListActivity extends BaseMVVMActivity<ShopFavoriteListActivityBinding, ShopFavoriteListViewModel> {
    /**
     * Null until afterViewCreated runs.
     */
    ShopFavoriteAdapter adapter;


    @Override
    protected void initView() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

    }

    @Override
    protected void initState(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_favorite_list_activity;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Must run before viewModel is used below; it fills the viewModel field through the
        // component's injector.
        DaggerShopFavoriteListComponent.builder().setShopDependencies(ShopComponentHolder.getInstance().component()).setFrameworkModule(new ActivityModule(this)).build().inject(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ShopFavoriteAdapter(R.layout.shop_item, viewModel);
        binding.recyclerView.setAdapter(adapter);
        // Adds a divider between rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.color.colorDivider, true));

        binding.setViewModel(viewModel);


        // Resets paging and fetches the first page; later pages come from loadData.
        viewModel.reload();


    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.getRoot().findViewById(R.id.appbar);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.favorite);
    }

    /**
     * Because it is sticky, a delete posted while this screen was stopped is delivered on the next
     * register in onStart. Removing it afterwards stops the same delete from replaying on every
     * later onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFavoriteDelete(FavoriteDeleteEvent msg) {
        adapter.removeFavorite(msg.getDeleteShopId());

        EventBus.getDefault().removeStickyEvent(FavoriteDeleteEvent.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here rather than in afterViewCreated limits event handling to the time the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
