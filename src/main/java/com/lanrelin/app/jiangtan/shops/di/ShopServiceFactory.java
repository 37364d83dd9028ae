/*
 * Creates a ShopService on each get() by passing the ShopApi from its provider to
 * ShopModule.provideShopService, and throws on a null result. Because the ShopApi provider it
 * receives is itself cached, every service built from it shares one ShopApi; DaggerShopComponent
 * also caches this factory's result.
 */
package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.shops.api.ShopApi;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

public final class ShopServiceFactory implements dagger.internal.Factory {
  private final ShopModule shopModule;

  private final javax.inject.Provider<ShopApi> shopApiProvider;

  public ShopServiceFactory(
      ShopModule shopModule,
      javax.inject.Provider<ShopApi> shopApiProvider) {  
    assert shopModule != null;
    this.shopModule = shopModule;
    assert shopApiProvider != null;
    this.shopApiProvider = shopApiProvider;
  }

  public ShopService get() {  
    return dagger.internal.Preconditions.checkNotNull(
        shopModule.provideShopService(shopApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ShopService> create(
      ShopModule shopModule,
      javax.inject.Provider<ShopApi> shopApiProvider) {  
    return new ShopServiceFactory(shopModule, shopApiProvider);
  }
}
