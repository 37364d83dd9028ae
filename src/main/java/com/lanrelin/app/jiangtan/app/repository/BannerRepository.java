/*
 * Wraps BannerApi so that banner requests run on the shared balance executor and deliver results
 * on the Android main thread. The api field is set by field injection after construction.
 */
package com.lanrelin.app.jiangtan.app.repository;

import io.reactivex.Single;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.app.net.BannerApi;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;

public class BannerRepository {

    BannerApi api;

    BannerRepository() {
    }

    public Single<BannerResp> loadBanners() {
        Single<BannerResp> net = api.getBanners()
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return net;
    }
}
