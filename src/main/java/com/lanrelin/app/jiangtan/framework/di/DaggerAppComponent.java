/*
 * Implements AppComponent by building a set of providers once, in initialize, from an AppModule
 * and a NetworkModule. Each provider is a factory wrapped by DoubleCheck, which creates its value
 * on the first get() and returns that same object afterwards. As a result, each type is a single
 * instance per component and is built only when first requested. Factories hold the providers they
 * depend on, so asking for Retrofit pulls in OkHttpClient, which in turn pulls in TokenStore,
 * SharedPrefsHelper and Context. The Builder requires an AppModule and creates a default
 * NetworkModule when none is given.
 */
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

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SharedPrefsHelper> commonHelperProvider;

  private Provider<TokenStore> apiServiceProvider;

  private Provider<HttpInterceptor> networkConfigProvider;

  private Provider<TokenAuthenticator> interceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<String> baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<FileCache> resourceManagerProvider;

  private Provider<ImageUrlBuilder> navigatorProvider;

  private Provider<LocationClientFactory> localStoreProvider;

  private Provider<LocationProvider> repositoryProvider;

  /**
   * Runs only with JVM assertions enabled; a private constructor reached solely from Builder.build
   * always receives a builder.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it when it is created,
   * so a provider must be assigned before any line that passes it. For example, moving
   * commonHelperProvider below apiServiceProvider would hand null to
   * NetworkModule_ProvideApiServiceFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = dagger.internal.DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.gsonProvider = dagger.internal.DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.commonHelperProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideCommonHelperFactory.create(
                builder.networkModule, contextProvider));
    // apiServiceProvider is the one TokenStore source and is passed to both interceptorProvider
    // and okHttpClientProvider. Through DoubleCheck, the authenticator and the client's header
    // interceptor therefore share one store object.
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, commonHelperProvider));
    this.networkConfigProvider =
        dagger.internal.DoubleCheck.provider(NetworkModule_ProvideNetworkConfigFactory.create(builder.networkModule));
    this.interceptorProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideInterceptorFactory.create(
                builder.networkModule, apiServiceProvider));
    this.okHttpClientProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule, apiServiceProvider, networkConfigProvider, interceptorProvider));
    this.baseUrlProvider = dagger.internal.DoubleCheck.provider(NetworkModule_ProvideBaseUrlFactory.create(builder.networkModule));
    // Retrofit combines the shared OkHttpClient, Gson and base URL, so the first getRetrofit()
    // call builds the whole network chain beneath it.
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, okHttpClientProvider, gsonProvider, baseUrlProvider));
    this.resourceManagerProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideResourceManagerFactory.create(builder.networkModule, contextProvider));
    this.navigatorProvider =
        dagger.internal.DoubleCheck.provider(NetworkModule_ProvideNavigatorFactory.create(builder.networkModule));
    this.localStoreProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideLocalStoreFactory.create(builder.networkModule, contextProvider));
    // The LocationProvider depends on the LocationClientFactory, which depends on the application
    // Context; getViewModel returns this cached value.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvideRepositoryFactory.create(builder.networkModule, localStoreProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public FileCache getResourceManager() {
    return resourceManagerProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public LocationProvider getViewModel() {
    return repositoryProvider.get();
  }

  @Override
  public TokenStore getApiService() {
    return apiServiceProvider.get();
  }

  @Override
  public SharedPrefsHelper getCommonHelper() {
    return commonHelperProvider.get();
  }

  @Override
  public ImageUrlBuilder getNavigator() {
    return navigatorProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * appModule has no default because its constructor needs an Application. networkModule has a
     * no-argument constructor, so a new one is created when none was set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull makes a null argument fail here with NullPointerException rather
     * than later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
