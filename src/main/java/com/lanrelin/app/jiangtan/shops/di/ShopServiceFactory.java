package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.shops.api.ShopApi;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

public final class ShopServiceFactory implements b.a.b_2 {
  private final ShopModule shopModule;

  private final javax.a.a_2<ShopApi> shopApiProvider;

  public ShopServiceFactory(
      ShopModule shopModule,
      javax.a.a_2<ShopApi> shopApiProvider) {  
    // These asserts run only when assertions are enabled. Otherwise null arguments are stored as
    // they are.
    assert shopModule != null;
    this.shopModule = shopModule;
    assert shopApiProvider != null;
    this.shopApiProvider = shopApiProvider;
  }

  /**
   * Gets a ShopApi from shopApiProvider and a new ShopService from the module on every call.
   * Nothing is cached here.
   */
  public ShopService get() {  
    return b.a.d_2.a(
        shopModule.provideShopService(shopApiProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b.a.b_2<ShopService> create(
      ShopModule shopModule,
      javax.a.a_2<ShopApi> shopApiProvider) {  
    return new ShopServiceFactory(shopModule, shopApiProvider);
  }
}
