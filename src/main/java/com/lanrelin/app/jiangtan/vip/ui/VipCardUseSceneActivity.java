/*
 * Shows the stores where the member card can be used, as a three-column grid of images.
 * afterViewCreated sets up the RefreshListView's RecyclerView layout, spacing and adapter, then
 * installs a data source and calls reload. The data source's load uses the api injected in
 * initView to fetch the store list off the main thread. It then passes the list or the error
 * message to the list's callback. StoreAdapter treats each store string as an image URL for one
 * grid cell.
 */
package com.lanrelin.app.jiangtan.vip.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.common.widget.GridSpacingDecoration;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.widget.NetworkImageView;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.vip.R;
import com.lanrelin.app.jiangtan.vip.api.VipCardApi;
import com.lanrelin.app.jiangtan.vip.api.model.CardStores;
import com.lanrelin.app.jiangtan.vip.databinding.ActivityVipcardUseStoresBinding;
import com.lanrelin.app.jiangtan.vip.di.VipManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员卡使用场景
 */
public class VipCardUseSceneActivity extends BaseActivity {
    /**
     * Filled by VipCardUseSceneActivityMembersInjector during initView.
     */
    VipCardApi api;

    private ActivityVipcardUseStoresBinding binding;

    @Override
    protected void initView() {
        // api stays null until this runs, and load calls it.
        VipCardComponent.builder()
                .component(VipManager.getInstance().getComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // afterViewCreated and getToolbar both read this binding, so it must be set here first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vipcard_use_stores);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // The arguments are context, spanCount 3, orientation 1 and reverseLayout false. 1 is the
        // vertical orientation, so stores fill rows of three from top to bottom.
        binding.rlList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        // One spacing value is used for all four gap arguments below. The decoration's span count
        // of 3 must match the layout manager's.
        int spacing = DisplayUtils.dpToPx(this, 10.0F);
        binding.rlList.getRecyclerView().addItemDecoration(
                new GridSpacingDecoration(3, spacing, spacing, spacing, spacing));
        // StoreAdapter takes String items, which matches the List<String> that load passes to
        // callback.onSuccess.
        binding.rlList.setAdapter(new StoreAdapter());
        // Paging and refresh are both off, so only load fetches stores, and the empty refresh
        // and loadMore are never relied on.
        binding.rlList.disableLoadMore();
        binding.rlList.disableRefresh();
        binding.rlList.setDataSource(new RefreshListView.DataSource() {
            @Override
            public void refresh(RefreshListView.DataSource.DataCallback callback) {

            }

            @Override
            public void loadMore(RefreshListView.DataSource.DataCallback callback) {

            }

            @Override
            public void load(RefreshListView.DataSource.DataCallback callback) {
                // The request runs on balanceExecutor and its result is handled on the main
                // thread. The stream is ended at DESTROY.
                api.getCardStores().subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new DisposableSingleObserver<CardStores>() {
                            @Override
                            public void onSuccess(CardStores cardStores) {
                                // The list goes to the list view as returned. A missing stores
                                // field arrives here as null.
                                callback.onSuccess(cardStores.getStores());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the message reaches the list view, and the full throwable
                                // is logged after it.
                                callback.onError(e.getMessage());
                                com.orhanobut.logger.Logger.e(e, "getVipCardUseStores");
                            }
                        });
            }
        });
        // Called last, once the layout manager, decoration, adapter and data source are all in
        // place.
        binding.rlList.reload();
    }

    /**
     * Static, so it holds no reference to the activity. It inflates one item_use_store view per
     * store.
     */
    private static class StoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public StoreAdapter() {
            super(R.layout.item_use_store);
        }

        /**
         * Hands each item string to setUrl on the view with id iv. That view must be a
         * NetworkImageView, or the cast throws ClassCastException.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((NetworkImageView) helper.getView(R.id.iv)).setUrl(item);
        }
    }

    @Override
    protected AppBar getToolbar() {
        // binding must be set by initState first. The appbar view must be an AppBar for this cast
        // to succeed.
        return (AppBar) binding.appbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.vip_card_use_stores);
    }
}
