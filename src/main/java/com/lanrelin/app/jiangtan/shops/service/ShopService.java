/*
 * Wraps each ShopApi call with the same threading, so screens can subscribe and handle results
 * directly. Every method passes its arguments straight to the ShopApi method of the same name on
 * the instance given to the constructor, then adds subscribeOn and observeOn; no value is changed,
 * cached or checked. Callers get back the Single or Completable, and the work starts only when
 * that is subscribed.
 */
package com.lanrelin.app.jiangtan.shops.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.shops.bean.ShopDetail;
import com.lanrelin.app.jiangtan.shops.api.ShopApi;
import com.lanrelin.app.jiangtan.shops.api.request.CommentRequest;
import com.lanrelin.app.jiangtan.shops.api.response.CommentsResponse;
import com.lanrelin.app.jiangtan.shops.api.response.StoresResponse;

// Each call runs on the shared executor and delivers its result on the observe scheduler.
public class ShopService {
    private final ShopApi shopApi;

    public ShopService(ShopApi shopApi) {
        this.shopApi = shopApi;
    }

    public Completable postComment(String storeId,
                           CommentRequest commentRequest) {
        // subscribeOn moves the subscription onto a thread from ThreadPools.balanceExecutor, and
        // observeOn then delivers completion or error on the Android main thread, so callbacks may
        // touch views. Schedulers.from builds a new scheduler around the same executor on each
        // call, so every method draws on that executor's threads.
        return shopApi.postComment(storeId,
                commentRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Completable deleteComment(String storeId,
                             String id) {
        // Nothing is retried here; a failed request reaches the subscriber's onError on the main
        // thread.
        return shopApi.deleteComment(storeId, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Single<StoresResponse> listStores(final int type,
                                         final int sortby,
                                         final String order,
                                         final int pageSize,
                                         final String startId,
                                         final String longitude,
                                         final String latitude) {
        // Each subscription to the returned Single starts a separate request, so subscribing twice
        // fetches the page twice.
        return shopApi.listStores(type,
                sortby,
                order,
                pageSize,
                startId,
                longitude,
                latitude)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Single<ShopDetail> getStore(String storeId) {
        // Emits the whole ShopDetail body on success; a failed request reaches onError with no
        // fallback value.
        return shopApi.getStore(storeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Single<StoresResponse> listFavorites(final String order,
                                   final int pageSize,
                                   final String startId) {
        return shopApi.listFavorites(order,
                pageSize,
                startId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Single<CommentsResponse> listComments(final String storeId,
                                    final String order,
                                    final int pageSize,
                                    final String startId) {
        // The paging values are forwarded unchanged, so the caller keeps track of the cursor
        // between pages.
        return shopApi.listComments(storeId,
                order,
                pageSize,
                startId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Completable favoriteStore(final String id) {
        // Nothing here orders a favoriteStore and a later unfavoriteStore for the same store; each
        // subscription sends its own request.
        return shopApi.favoriteStore(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public Single<CommentsResponse> listMyComments(String order,
                                      int pageSize,
                                      String startId) {
        // The result has the same CommentsResponse shape as listComments, so the same paging
        // handling applies.
        return shopApi.listMyComments(order,
                pageSize,
                startId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Completable unfavoriteStore(final String id) {
        return shopApi.unfavoriteStore(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
