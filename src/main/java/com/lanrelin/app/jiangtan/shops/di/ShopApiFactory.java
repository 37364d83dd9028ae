package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.shops.api.ShopApi;

import retrofit2.Retrofit;

public final class ShopApiFactory implements b.a.b_2 {
  private final ShopModule shopModule;

  private final javax.a.a_2<Retrofit> retrofitProvider;

  public ShopApiFactory(
      ShopModule shopModule,
      javax.a.a_2<Retrofit> retrofitProvider) {  
    // These asserts run only when assertions are enabled. Otherwise null arguments are stored as
    // they are.
    assert shopModule != null;
    this.shopModule = shopModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Gets Retrofit from the provider and builds a new ShopApi proxy on every call. Nothing is
   * cached here.
   */
  public ShopApi get() {  
    return b.a.d_2.a(
        shopModule.provideShopApi(retrofitProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b.a.b_2<ShopApi> create(
      ShopModule shopModule,
      javax.a.a_2<Retrofit> retrofitProvider) {  
    return new ShopApiFactory(shopModule, retrofitProvider);
  }
}
