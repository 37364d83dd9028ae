/*
 * Supplies the shop bindings: Retrofit generates a ShopApi from the interface, and that API is
 * passed into a new ShopService.
 */
package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.shops.api.ShopApi;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import retrofit2.Retrofit;

public class ShopModule {
    public ShopApi provideShopApi(Retrofit retrofit) {
        return retrofit.create(ShopApi.class);
    }

    public ShopService provideShopService(ShopApi shopApi) {
        return new ShopService(shopApi);
    }
}
