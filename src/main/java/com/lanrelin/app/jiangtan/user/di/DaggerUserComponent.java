package com.lanrelin.app.jiangtan.user.di;

import android.content.Context;

import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;

import e.y;

import retrofit2.Retrofit;

/**
 * Forwards every AppComponent getter to the framework component passed to the Builder. It adds
 * only UserApi, built from that component's Retrofit.
 */
public final class DaggerUserComponent implements UserComponent {
  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<com.google.gson.f_2> gsonProvider;

  private javax.a.a_2<y> okHttpClientProvider;

  private javax.a.a_2<Retrofit> retrofitProvider;

  private javax.a.a_2<FileCache> appInfoProvider;

  private javax.a.a_2<TokenStore> tokenStoreProvider;

  private javax.a.a_2<SharedPrefsHelper> sharedPrefsHelperProvider;

  private javax.a.a_2<ImageUrlBuilder> imageUrlBuilderProvider;

  private javax.a.a_2<LocationProvider> locationProviderProvider;

  private javax.a.a_2<UserApi> userApiProvider;

  /**
   * Only build() calls this, and build() has already made sure frameworkComponent is set and
   * userModule is non-null.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * retrofitProvider must be assigned before userApiProvider, because the factory receives it
   * here. Swapping the order would pass null, which fails the factory's assertion or the first
   * userApi() call.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.frameworkComponent);
    this.gsonProvider = new GsonProvider(builder.frameworkComponent);
    this.okHttpClientProvider = new OkHttpClientProvider(builder.frameworkComponent);
    this.retrofitProvider = new RetrofitProvider(builder.frameworkComponent);
    this.appInfoProvider = new FileCacheProvider(builder.frameworkComponent);
    this.tokenStoreProvider = new TokenStoreProvider(builder.frameworkComponent);
    this.sharedPrefsHelperProvider = new SharedPrefsHelperProvider(builder.frameworkComponent);
    this.imageUrlBuilderProvider = new ImageUrlBuilderProvider(builder.frameworkComponent);
    this.locationProviderProvider = new LocationProviderProvider(builder.frameworkComponent);
    this.userApiProvider =
        b.a.a_2.a(UserServiceFactory.create(builder.userModule, retrofitProvider));
  }

  /**
   * These getter names come from AppComponent and don't always match the returned type
   * (getApiService returns TokenStore). Renaming has to start in AppComponent.
   */
  @Override
  public Context getContext() {
    return contextProvider.b();
  }

  @Override
  public com.google.gson.f_2 getGson() {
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
  public FileCache getResourceManager() {
    return appInfoProvider.b();
  }

  @Override
  public TokenStore getApiService() {
    return tokenStoreProvider.b();
  }

  @Override
  public SharedPrefsHelper getCommonHelper() {
    return sharedPrefsHelperProvider.b();
  }

  @Override
  public ImageUrlBuilder getNavigator() {
    return imageUrlBuilderProvider.b();
  }

  @Override
  public LocationProvider getViewModel() {
    return locationProviderProvider.b();
  }

  @Override
  public UserApi userApi() {
    return userApiProvider.b();
  }

  /**
   * setFrameworkComponent is required. setUserModule is optional, and the setters can be called in
   * any order before build().
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent frameworkComponent;

    private Builder() {}

    /**
     * A missing UserModule gets a default instance, but a missing framework component fails here
     * rather than on first use.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (frameworkComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder setUserModule(UserModule userModule) {
      this.userModule = b.a.d_2.a(userModule);
      return this;
    }

    public Builder setFrameworkComponent(AppComponent frameworkComponent) {
      this.frameworkComponent = b.a.d_2.a(frameworkComponent);
      return this;
    }
  }

  /**
   * Each provider below keeps the component and asks it again on every b() call. Nothing from the
   * framework side is stored in this class.
   */
  private static class ContextProvider implements javax.a.a_2<Context> {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context b() {
      return provide();
    }

    public Context provide() {
      return b.a.d_2.a(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.a.a_2<com.google.gson.f_2> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.google.gson.f_2 b() {
      return provide();
    }

    public com.google.gson.f_2 provide() {
      return b.a.d_2.a(component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OkHttpClientProvider implements javax.a.a_2<y> {
    private final AppComponent component;

    OkHttpClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public y b() {
      return provide();
    }

    public y provide() {
      return b.a.d_2.a(component.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.a.a_2<Retrofit> {
    private final AppComponent component;

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit b() {
      return provide();
    }

    public Retrofit provide() {
      return b.a.d_2.a(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileCacheProvider implements javax.a.a_2<FileCache> {
    private final AppComponent component;

    FileCacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FileCache b() {
      return provide();
    }

    public FileCache provide() {
      return b.a.d_2.a(component.getResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TokenStoreProvider implements javax.a.a_2<TokenStore> {
    private final AppComponent component;

    TokenStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TokenStore b() {
      return provide();
    }

    public TokenStore provide() {
      return b.a.d_2.a(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPrefsHelperProvider implements javax.a.a_2<SharedPrefsHelper> {
    private final AppComponent component;

    SharedPrefsHelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SharedPrefsHelper b() {
      return provide();
    }

    public SharedPrefsHelper provide() {
      return b.a.d_2.a(component.getCommonHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageUrlBuilderProvider implements javax.a.a_2<ImageUrlBuilder> {
    private final AppComponent component;

    ImageUrlBuilderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageUrlBuilder b() {
      return provide();
    }

    public ImageUrlBuilder provide() {
      return b.a.d_2.a(component.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationProviderProvider implements javax.a.a_2<LocationProvider> {
    private final AppComponent component;

    LocationProviderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocationProvider b() {
      return provide();
    }

    public LocationProvider provide() {
      return b.a.d_2.a(component.getViewModel(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
