/*
 * Creates a ShopApi on each get() by taking a Retrofit from its provider and passing it to
 * ShopModule.provideShopApi; a null result throws instead of being returned. DaggerShopComponent
 * wraps this factory in DoubleCheck, so that creation happens once per component.
 */
package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.shops.api.ShopApi;

import retrofit2.Retrofit;

public final class ShopApiFactory implements dagger.internal.Factory {
  private final ShopModule shopModule;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ShopApiFactory(
      ShopModule shopModule,
      javax.inject.Provider<Retrofit> retrofitProvider) {  
    assert shopModule != null;
    this.shopModule = shopModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public ShopApi get() {  
    return dagger.internal.Preconditions.checkNotNull(
        shopModule.provideShopApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ShopApi> create(
      ShopModule shopModule,
      javax.inject.Provider<Retrofit> retrofitProvider) {  
    return new ShopApiFactory(shopModule, retrofitProvider);
  }
}
