/*
 * Implements UserSdkComponent by forwarding every framework getter to an AppComponent supplied
 * through the Builder. It adds a UserApi built from that component's Retrofit. Builder.build
 * requires the AppComponent and defaults the UserModule; the constructor then runs initialize,
 * which wraps each AppComponent getter in a small Provider that null-checks the result on every
 * get. Only the UserApi provider is cached, so it is created once on first use; every other getter
 * calls the AppComponent again each time. Getter names such as getViewModel or getNavigator come
 * from AppComponent and return the types declared here, not what the names suggest.
 */
package com.lanrelin.app.jiangtan.user.di;

import android.content.Context;

import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerUserComponent implements UserSdkComponent {
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Backs getResourceManager and holds the FileCache, whatever the field name says.
   */
  private javax.inject.Provider<FileCache> appInfoProvider;

  private javax.inject.Provider<TokenStore> tokenStoreProvider;

  private javax.inject.Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private javax.inject.Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private javax.inject.Provider<LocationProvider> locationProviderProvider;

  private javax.inject.Provider<UserApi> userApiProvider;

  private DaggerUserComponent(Builder builder) {
    // Java assertions are off unless enabled at run time; the Builder is the only caller and
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * retrofitProvider must be assigned before userApiProvider, because UserServiceFactory.create
   * captures the field's value at that moment. In the other order the factory would hold null, and
   * the first userApi() call would throw.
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
    // DoubleCheck makes the first get run the factory, which asks Retrofit for the UserApi proxy.
    // Every later call, from any thread, returns that same instance for this component.
    this.userApiProvider =
        dagger.internal.DoubleCheck.provider(UserServiceFactory.create(builder.userModule, retrofitProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public com.google.gson.Gson getGson() {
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
  public FileCache getResourceManager() {
    return appInfoProvider.get();
  }

  /**
   * Returns the AppComponent's TokenStore; the method name is inherited and does not describe the
   * type.
   */
  @Override
  public TokenStore getApiService() {
    return tokenStoreProvider.get();
  }

  @Override
  public SharedPrefsHelper getCommonHelper() {
    return sharedPrefsHelperProvider.get();
  }

  @Override
  public ImageUrlBuilder getNavigator() {
    return imageUrlBuilderProvider.get();
  }

  @Override
  public LocationProvider getViewModel() {
    return locationProviderProvider.get();
  }

  @Override
  public UserApi userApi() {
    return userApiProvider.get();
  }

  /**
   * Collects the two inputs for one component. Each setter rejects null at once with a
   * NullPointerException rather than waiting for build.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent frameworkComponent;

    private Builder() {}

    public UserSdkComponent build() {
      // A missing UserModule is replaced by a default one, so setFrameworkComponent is the only
      // required call.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // Fails with a message built from AppComponent's canonical name followed by " must be set".
      if (frameworkComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder setUserModule(UserModule userModule) {
      this.userModule = dagger.internal.Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder setFrameworkComponent(AppComponent frameworkComponent) {
      this.frameworkComponent = dagger.internal.Preconditions.checkNotNull(frameworkComponent);
      return this;
    }
  }

  /**
   * Each nested provider keeps only the AppComponent reference and calls its getter on every get.
   * A null result becomes a NullPointerException at that moment, not at build time.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return provide();
    }

    /**
     * Holds the actual lookup; get simply delegates here, and the other nested providers follow
     * the same pattern.
     */
    public Context provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.google.gson.Gson get() {
      return provide();
    }

    public com.google.gson.Gson provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OkHttpClientProvider implements javax.inject.Provider<OkHttpClient> {
    private final AppComponent component;

    OkHttpClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OkHttpClient get() {
      return provide();
    }

    public OkHttpClient provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent component;

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return provide();
    }

    public Retrofit provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileCacheProvider implements javax.inject.Provider<FileCache> {
    private final AppComponent component;

    FileCacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FileCache get() {
      return provide();
    }

    public FileCache provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TokenStoreProvider implements javax.inject.Provider<TokenStore> {
    private final AppComponent component;

    TokenStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TokenStore get() {
      return provide();
    }

    public TokenStore provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPrefsHelperProvider implements javax.inject.Provider<SharedPrefsHelper> {
    private final AppComponent component;

    SharedPrefsHelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SharedPrefsHelper get() {
      return provide();
    }

    public SharedPrefsHelper provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getCommonHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageUrlBuilderProvider implements javax.inject.Provider<ImageUrlBuilder> {
    private final AppComponent component;

    ImageUrlBuilderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageUrlBuilder get() {
      return provide();
    }

    public ImageUrlBuilder provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationProviderProvider implements javax.inject.Provider<LocationProvider> {
    private final AppComponent component;

    LocationProviderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocationProvider get() {
      return provide();
    }

    public LocationProvider provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getViewModel(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
