/*
 * Holds the shop detail screen's state as observable fields for data binding and fetches it
 * through ShopService. loadDetail records the shop id and calls reload. reload sets load state 3
 * on subscribe, 0 on success and 2 on failure. toggleFavorite sends favorite or unfavorite
 * depending on favorited and flips the value on success. The repository is assigned by member
 * injection after construction.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.widget.status.StatusBaseAdapter;
import com.lanrelin.app.jiangtan.shops.bean.ShopDetail;
import com.lanrelin.app.jiangtan.shops.event.FavoriteDeleteEvent;
import com.lanrelin.app.jiangtan.shops.service.ShopService;
import com.lanrelin.app.jiangtan.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ShopDetailViewModel extends StatusBaseAdapter {

    /**
     * Replaced by each successful reload; null until the first load returns.
     */
    public ObservableField<ShopDetail> shopDetail = new ObservableField<>();

    /**
     * 1 means favorited and any other value means not; it mirrors the loaded detail and flips
     * after each successful toggle.
     */
    public ObservableInt favorited = new ObservableInt();

    /**
     * One-based index of the visible photo, updated by the activity's pager listener.
     */
    public ObservableInt currentPage = new ObservableInt(1);

    // true while a favorite request is running.
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Package-private so ShopDetailViewModelMembersInjector can assign it; it must be set before
     * any load or toggle.
     */
    ShopService repository;

    /**
     * Set only by loadDetail; reload requires it non-null.
     */
    private String shopId;

    public ShopDetailViewModel(ResultCallback callback) {
        super(callback);
    }

    public void toggleFavorite() {
        if (!UserManager.getInstance().hasToken()) {
            ARouter.getInstance()
                    .build("/user/activity/login")
                    .navigation();
        } else {
            // The request follows the current value: 1 sends unfavorite, anything else sends
            // favorite.
            Completable completable = favorited.get() == 1
                    ? repository.unfavoriteStore(shopId)
                    : repository.favoriteStore(shopId);
            completable.subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    loading.set(true);
                    addDisposable(d);
                }

                @Override
                public void onComplete() {
                    loading.set(false);
                    // favorited still holds the pre-request value here; unfavoriting also posts a
                    // sticky FavoriteDeleteEvent, so subscribers registered later still receive
                    // it.
                    if (favorited.get() == 1) {
                        favorited.set(0);
                        EventBus.getDefault().postSticky(new FavoriteDeleteEvent(shopId));
                    } else {
                        favorited.set(1);
                    }
                    // Keeps the cached detail in step with favorited, so a rebind shows the new
                    // state without a reload.
                    shopDetail.get().setFavorite(favorited.get());
                }

                @Override
                public void onError(Throwable e) {
                    // On failure favorited is left unchanged, so the screen keeps the old state.
                    loading.set(false);
                    com.orhanobut.logger.Logger.e(e, "mark shop as favorite error");
                }
            });
        }
    }

    @Override
    public void reload() {
        // Calling reload before loadDetail throws.
        if (shopId == null) {
            throw new IllegalArgumentException("null shopId, user loadDetail(shopId) instead");
        }
        // Each reload starts a new subscription registered through addDisposable; a success
        // overwrites both shopDetail and favorited.
        repository.getStore(shopId).subscribe(new SingleObserver<ShopDetail>() {

            @Override
            public void onSuccess(ShopDetail shopDetail) {
                setLoadState(0);
                ShopDetailViewModel.this.shopDetail.set(shopDetail);
                ShopDetailViewModel.this.favorited.set(shopDetail.getFavorite());
            }

            @Override
            public void onError(Throwable e) {
                com.orhanobut.logger.Logger.e(e, "load shop detail error");
                setLoadState(2);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                setLoadState(3);
            }
        });
    }

    public void loadDetail(String shopId) {
        this.shopId = shopId;
        reload();
    }
}
