package com.lanrelin.app.jiangtan.framework.di;

import com.google.gson.Gson;

import b.a.b_2;
import b.a.d_2;
import e.y;
import javax.a.a_2;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements b_2<Retrofit> {
  private final NetworkModule module;

  private final a_2<y> okHttpClientProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<String> baseUrlProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      a_2<y> okHttpClientProvider,
      a_2<Gson> gsonProvider,
      a_2<String> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static b_2<Retrofit> create(
      NetworkModule module,
      a_2<y> okHttpClientProvider,
      a_2<Gson> gsonProvider,
      a_2<String> baseUrlProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, gsonProvider, baseUrlProvider);
  }

  public Retrofit provideRetrofit() {
    return d_2.a(
        module.provideRetrofit(
            okHttpClientProvider.b(), gsonProvider.b(), baseUrlProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit b() {
    return provideRetrofit();
  }
}
