/*
 * Creates the VipCardApi implementation from the given Retrofit through Retrofit.create, which
 * builds a proxy for the interface's declared endpoints.
 */
package com.lanrelin.app.jiangtan.vip.di;

import com.lanrelin.app.jiangtan.vip.api.VipCardApi;

import retrofit2.Retrofit;

public class VipServiceModule {
    public VipCardApi provideVipService(Retrofit retrofit) {
        return retrofit.create(VipCardApi.class);
    }
}
