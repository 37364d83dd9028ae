/*
 * Builds the dependency graph for the splash screen. The Builder takes the app-wide AppComponent,
 * and build throws unless it was set. initialize wraps that component in a RepositoryProvider,
 * which returns appModule.getLocalStore() as the LocationProvider. It then hands that provider to
 * SplashActivity_MembersInjector. inject fills the activity's locationHelper field through that
 * injector.
 */
package com.lanrelin.app.jiangtan.app.ui.splash;

import dagger.internal.Preconditions;

import com.lanrelin.app.jiangtan.app.di.AppComponent;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

public final class DaggerSplashComponent implements SplashComponent {
  private javax.inject.Provider<LocationProvider> repositoryProvider;

  private dagger.MembersInjector<SplashActivity> membersInjector;

  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new com.lanrelin.app.jiangtan.app.ui.splash.DaggerSplashComponent.RepositoryProvider(
            builder.appModule);

    // The injector keeps the provider itself, not a LocationProvider, so the store is fetched at
    // injection time.
    this.membersInjector = SplashActivity_MembersInjector.create(this.repositoryProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appModule;

    private Builder() {}

    public SplashComponent build() {
      if (appModule == null) {
        // The setter already rejects null, so this check only catches a builder whose appModule
        // was never called.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder appModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private static class RepositoryProvider implements javax.inject.Provider<LocationProvider> {
    private final AppComponent appModule;

    RepositoryProvider(AppComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public LocationProvider get() {
      return Preconditions.checkNotNull(
          appModule.getLocalStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
