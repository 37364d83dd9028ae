/*
 * Builds the store screen's injection chain by hand. The AppComponent's data service feeds a
 * members injector for the presenter, a factory wraps that injector to create presenters, and a
 * fragment injector takes presenters from that factory. The Builder needs a non-null AppComponent
 * before build, and inject then fills the fragment's presenter field.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import com.lanrelin.app.jiangtan.app.repository.BannerRepository;
import com.lanrelin.app.jiangtan.app.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires HomeStoreFragment.homePresenter to a new HomeStorePresenter whose apiService comes from the
 * AppComponent.
 */
public final class DaggerHomeStoreComponent implements HomeStoreComponent {
  private Provider<BannerRepository> apiServiceProvider;

  private MembersInjector<HomeStorePresenter> presenterMembersInjector;

  private Provider<HomeStorePresenter> presenterProvider;

  private MembersInjector<HomeStoreFragment> fragmentMembersInjector;

  private DaggerHomeStoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each step reads the field set by the step above it, so the steps must keep this order.
    this.apiServiceProvider = new ApiServiceProvider(builder.appModule);
    this.presenterMembersInjector =
        HomeStorePresenterMembersInjector.create(apiServiceProvider);
    this.presenterProvider = HomeStorePresenterFactory.create(presenterMembersInjector);
    this.fragmentMembersInjector =
        HomeStoreFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeStoreFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appModule;

    private Builder() {}

    public HomeStoreComponent build() {
      // appModule(null) is already rejected by checkNotNull, so this catches only a builder on
      // which appModule was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeStoreComponent(this);
    }

    public Builder appModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private static class ApiServiceProvider implements Provider<BannerRepository> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BannerRepository get() {
      // Every get asks the AppComponent again, and a null result throws a NullPointerException
      // with this message.
      return Preconditions.checkNotNull(
          appComponent.getDataService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
