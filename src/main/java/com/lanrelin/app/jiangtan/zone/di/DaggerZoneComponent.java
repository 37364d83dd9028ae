/*
 * Builds the zone module's ActivityService from the Retrofit held by the app-wide component. The
 * Builder needs an AppComponent and defaults the ZoneModule. The constructor then chains a
 * RetrofitProvider into ZoneServiceFactory, wrapped in DoubleCheck. The service is therefore
 * created on the first zoneService() call and reused afterwards.
 */
package com.lanrelin.app.jiangtan.zone.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerZoneComponent implements ZoneComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ActivityService> zoneServiceProvider;

  private DaggerZoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.retrofitProvider = new RetrofitProvider(builder.appComponent);

    // DoubleCheck caches the first result, so every zoneService() call on this component returns
    // the same ActivityService, and Retrofit is fetched only at that first call.
    this.zoneServiceProvider =
        DoubleCheck.provider(ZoneServiceFactory.create(builder.zoneModule, retrofitProvider));
  }

  @Override
  public ActivityService zoneService() {
    return zoneServiceProvider.get();
  }

  public static final class Builder {
    private ZoneModule zoneModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Passing null fails at once with NullPointerException instead of at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder zoneModule(ZoneModule zoneModule) {
      this.zoneModule = Preconditions.checkNotNull(zoneModule);
      return this;
    }

    public ZoneComponent build() {
      // A missing module is replaced with a default instance. A missing AppComponent throws
      // IllegalStateException, because Retrofit has no other source.
      if (zoneModule == null) {
        this.zoneModule = new ZoneModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZoneComponent(this);
    }
  }

  /**
   * Adapts the app component's getRetrofit() into a Provider, so the factory can ask for Retrofit
   * lazily.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent retrofitModule;

    RetrofitProvider(AppComponent retrofitModule) {
      this.retrofitModule = retrofitModule;
    }

    public Retrofit getRetrofit() {
      // A null Retrofit from the app component raises NullPointerException here.
      return Preconditions.checkNotNull(
          retrofitModule.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Retrofit get() {
      return getRetrofit();
    }
  }
}
