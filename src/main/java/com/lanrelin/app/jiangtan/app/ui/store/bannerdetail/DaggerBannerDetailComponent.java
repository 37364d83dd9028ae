/*
 * Wires BannerDetailActivity's dependencies from an AppComponent. The builder takes the component,
 * initialize wraps its getConfig and getOkHttpClient in two providers, and inject passes the
 * activity to a members injector built from them. Each provider calls the AppComponent again on
 * every get, with no caching at this level.
 */
package com.lanrelin.app.jiangtan.app.ui.store.bannerdetail;

import com.lanrelin.app.jiangtan.app.di.AppComponent;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DaggerBannerDetailComponent implements BannerDetailInjector {
  private Provider<ImageUrlBuilder> serviceProvider;

  private Provider<OkHttpClient> clientProvider;

  private MembersInjector<BannerDetailActivity> membersInjector;

  private DaggerBannerDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both providers share the builder's AppComponent, which build has already checked is
    // non-null.
    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.clientProvider = new ClientProvider(builder.appComponent);

    this.membersInjector =
        BannerDetailActivity_MembersInjector.create(serviceProvider, clientProvider);
  }

  @Override
  public void inject(BannerDetailActivity bannerBannerDetailActivity) {
    membersInjector.injectMembers(bannerBannerDetailActivity);
  }

  private static class ClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of a
      // null field in the activity.
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<ImageUrlBuilder> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageUrlBuilder get() {
      // getConfig supplies the ImageUrlBuilder that the activity stores as service.
      return Preconditions.checkNotNull(
          appComponent.getConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public BannerDetailInjector build() {
      // build must follow setAppComponent; otherwise it throws IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBannerDetailComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException here, at once, rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
