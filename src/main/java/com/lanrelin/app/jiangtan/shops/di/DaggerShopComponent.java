/*
 * Builds the shop object graph on top of an AppComponent: Builder collects the app component and
 * an optional ShopModule, build() checks them, and initialize wires the providers in dependency
 * order. Retrofit comes from the app component, ShopApiFactory turns it into a ShopApi, and
 * ShopServiceFactory wraps that in a ShopService. The API and service providers are wrapped in
 * DoubleCheck, so each component creates at most one ShopApi and one ShopService and returns the
 * same ones on every later call. The location provider is fetched from the app component on each
 * request.
 */
package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.api.ShopApi;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import retrofit2.Retrofit;

public final class DaggerShopComponent implements ShopComponent {
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider;

  private javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  private javax.inject.Provider<ShopApi> shopApiProvider;

  private javax.inject.Provider<ShopService> shopServiceProvider;

  private javax.inject.Provider<LocationProvider> frameworkServiceProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing app
   * component; the assert runs only when JVM assertions are on.
   */
  private DaggerShopComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These four providers keep the AppComponent and call it again on every get(). None of them
    // stores the value it returns.
    this.gsonProvider = new GsonProvider(builder.frameworkComponent);

    this.okHttpProvider = new OkHttpProvider(builder.frameworkComponent);

    this.retrofitProvider = new RetrofitProvider(builder.frameworkComponent);

    // Must follow the retrofitProvider assignment, because the factory keeps the provider
    // reference it is handed; Retrofit is requested from the app component only on the first
    // get().
    this.shopApiProvider =
        dagger.internal.DoubleCheck.provider(ShopApiFactory.create(builder.shopModule, retrofitProvider));

    // DoubleCheck caches the first ShopService it gets, so every shopService() on this component
    // returns that instance and the single ShopApi under it.
    this.shopServiceProvider =
        dagger.internal.DoubleCheck.provider(ShopServiceFactory.create(builder.shopModule, shopApiProvider));

    this.frameworkServiceProvider = new FrameworkServiceProvider(builder.frameworkComponent);
  }

  @Override
  public ShopService shopService() {
    // The first call builds the chain from Retrofit to ShopApi to ShopService; later calls return
    // the cached service without touching the app component.
    return shopServiceProvider.get();
  }

  @Override
  public LocationProvider frameworkService() {
    // Not cached here, so each call asks the app component again and returns whatever it hands
    // back.
    return frameworkServiceProvider.get();
  }

  public static final class Builder {
    private ShopModule shopModule;

    private AppComponent frameworkComponent;

    private Builder() {}

    public Builder frameworkComponent(AppComponent frameworkComponent) {
      // A null argument throws at once here, rather than surfacing later in build().
      this.frameworkComponent = dagger.internal.Preconditions.checkNotNull(frameworkComponent);
      return this;
    }

    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = dagger.internal.Preconditions.checkNotNull(shopModule);
      return this;
    }

    /**
     * A missing module falls back to a new ShopModule, but a missing app component throws
     * IllegalStateException, so frameworkComponent(...) must be called before build().
     */
    public ShopComponent build() {
      if (shopModule == null) {
        this.shopModule = new ShopModule();
      }
      if (frameworkComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }
  }

  /**
   * Like the other three nested providers, get() delegates to the app component and throws with
   * the given message if it returns null, so no null reaches the graph.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final AppComponent frameworkComponent;

    GsonProvider(AppComponent frameworkComponent) {
      this.frameworkComponent = frameworkComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(frameworkComponent.getGson(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OkHttpProvider implements javax.inject.Provider<okhttp3.OkHttpClient> {
    private final AppComponent frameworkComponent;

    OkHttpProvider(AppComponent frameworkComponent) {
      this.frameworkComponent = frameworkComponent;
    }

    @Override
    public okhttp3.OkHttpClient get() {
      return dagger.internal.Preconditions.checkNotNull(frameworkComponent.getOkHttpClient(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent frameworkComponent;

    RetrofitProvider(AppComponent frameworkComponent) {
      this.frameworkComponent = frameworkComponent;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNull(frameworkComponent.getRetrofit(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FrameworkServiceProvider implements javax.inject.Provider<LocationProvider> {
    private final AppComponent frameworkComponent;

    FrameworkServiceProvider(AppComponent frameworkComponent) {
      this.frameworkComponent = frameworkComponent;
    }

    @Override
    public LocationProvider get() {
      return dagger.internal.Preconditions.checkNotNull(frameworkComponent.getViewModel(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
