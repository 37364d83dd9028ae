/*
 * Builds Retrofit from three providers (the OkHttpClient, the Gson and the base URL string) passed
 * to NetworkModule.provideRetrofit. Resolving them pulls in the full network chain on first use:
 * the client needs the TokenStore, HttpInterceptor and TokenAuthenticator, and the store needs the
 * SharedPrefsHelper and the Context. DaggerAppComponent caches the Retrofit, so later getRetrofit
 * calls skip all of this.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, gsonProvider, baseUrlProvider);
  }

  /**
   * Arguments resolve left to right. An invalid base URL makes Retrofit.Builder throw
   * IllegalArgumentException here, and a null result throws NullPointerException.
   */
  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            okHttpClientProvider.get(), gsonProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }
}
