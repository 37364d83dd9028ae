package com.lanrelin.app.jiangtan.app.repository;

import c.a.w;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.app.net.BannerApi;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;

/**
 * The constructor is package-private, so instances come from BannerRepositoryFactory with api
 * already injected.
 */
public class BannerRepository {

    BannerApi api;

    BannerRepository() {
    }

    /**
     * api is null until injection has run.
     */
    public w<BannerResp> loadBanners() {
        w<BannerResp> net = api.getBanners()
                .b(c.a.j.a_2.a(ThreadPools.balanceExecutor))
                .a(c.a.a.b.a_2.a());
        return net;
    }
}
