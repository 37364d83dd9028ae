package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.google.gson.Gson;
import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.location.LocationClientFactory;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.net.HttpInterceptor;
import com.lanrelin.app.jiangtan.framework.net.client.TokenAuthenticator;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import b.a.d_2;
import e.y;
import javax.a.a_2;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private a_2<Context> contextProvider;

  private a_2<Gson> gsonProvider;

  private a_2<SharedPrefsHelper> commonHelperProvider;

  private a_2<TokenStore> apiServiceProvider;

  private a_2<HttpInterceptor> networkConfigProvider;

  private a_2<TokenAuthenticator> interceptorProvider;

  private a_2<y> okHttpClientProvider;

  private a_2<String> baseUrlProvider;

  private a_2<Retrofit> retrofitProvider;

  private a_2<FileCache> resourceManagerProvider;

  private a_2<ImageUrlBuilder> navigatorProvider;

  private a_2<LocationClientFactory> localStoreProvider;

  private a_2<LocationProvider> repositoryProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = b.a.a_2.a(AppModule_ProvideContextFactory.create(builder.appModule));
    this.gsonProvider = b.a.a_2.a(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.commonHelperProvider =
        b.a.a_2.a(
            NetworkModule_ProvideCommonHelperFactory.create(
                builder.networkModule, contextProvider));
    this.apiServiceProvider =
        b.a.a_2.a(
            NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, commonHelperProvider));
    this.networkConfigProvider =
        b.a.a_2.a(NetworkModule_ProvideNetworkConfigFactory.create(builder.networkModule));
    this.interceptorProvider =
        b.a.a_2.a(
            NetworkModule_ProvideInterceptorFactory.create(
                builder.networkModule, apiServiceProvider));
    this.okHttpClientProvider =
        b.a.a_2.a(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule, apiServiceProvider, networkConfigProvider, interceptorProvider));
    this.baseUrlProvider = b.a.a_2.a(NetworkModule_ProvideBaseUrlFactory.create(builder.networkModule));
    this.retrofitProvider =
        b.a.a_2.a(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, okHttpClientProvider, gsonProvider, baseUrlProvider));
    this.resourceManagerProvider =
        b.a.a_2.a(
            NetworkModule_ProvideResourceManagerFactory.create(builder.networkModule, contextProvider));
    this.navigatorProvider =
        b.a.a_2.a(NetworkModule_ProvideNavigatorFactory.create(builder.networkModule));
    this.localStoreProvider =
        b.a.a_2.a(
            NetworkModule_ProvideLocalStoreFactory.create(builder.networkModule, contextProvider));
    this.repositoryProvider =
        b.a.a_2.a(
            NetworkModule_ProvideRepositoryFactory.create(builder.networkModule, localStoreProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.b();
  }

  @Override
  public FileCache getResourceManager() {
    return resourceManagerProvider.b();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.b();
  }

  @Override
  public y getOkHttpClient() {
    return okHttpClientProvider.b();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.b();
  }

  @Override
  public LocationProvider getViewModel() {
    return repositoryProvider.b();
  }

  @Override
  public TokenStore getApiService() {
    return apiServiceProvider.b();
  }

  @Override
  public SharedPrefsHelper getCommonHelper() {
    return commonHelperProvider.b();
  }

  @Override
  public ImageUrlBuilder getNavigator() {
    return navigatorProvider.b();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = d_2.a(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = d_2.a(networkModule);
      return this;
    }
  }
}
