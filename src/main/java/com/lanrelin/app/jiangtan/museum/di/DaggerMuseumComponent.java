/*
 * Builds the museum object graph. A Retrofit comes from the framework AppComponent, a
 * ReservationApi is built from it, and a ReservationRepository is built from the API. The Builder
 * collects the AppComponent and the MuseumModule, and build fills in a default module. initialize
 * chains the providers in dependency order. The API and repository providers are wrapped in
 * DoubleCheck, so each is created on its first get and then reused for this component's lifetime.
 */
package com.lanrelin.app.jiangtan.museum.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.repository.ReservationRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerMuseumComponent implements MuseumComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ReservationApi> serviceProvider;

  private Provider<ReservationRepository> repositoryProvider;

  private DaggerMuseumComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.retrofitProvider = new RetrofitProvider(builder.frameworkComponent);
    // serviceProvider must be built after retrofitProvider, and repositoryProvider after
    // serviceProvider, because each factory takes the provider made before it.
    this.serviceProvider =
        DoubleCheck.provider(
            ServiceFactory.create(builder.museumModule, this.retrofitProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(builder.museumModule, this.serviceProvider));
  }

  @Override
  public ReservationApi getService() {
    return serviceProvider.get();
  }

  public static final class Builder {
    private MuseumModule museumModule;
    private AppComponent frameworkComponent;

    private Builder() {}

    public Builder frameworkComponent(AppComponent frameworkComponent) {
      // A null argument throws NullPointerException here, not later in build.
      this.frameworkComponent = Preconditions.checkNotNull(frameworkComponent);
      return this;
    }

    public Builder museumModule(MuseumModule museumModule) {
      this.museumModule = Preconditions.checkNotNull(museumModule);
      return this;
    }

    public MuseumComponent build() {
      // MuseumModule holds no state, so a fresh instance can stand in. The AppComponent has no
      // default, so its absence throws.
      if (museumModule == null) {
        this.museumModule = new MuseumModule();
      }
      if (frameworkComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMuseumComponent(this);
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent component;

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      // The AppComponent is asked on every call, and a null Retrofit throws NullPointerException
      // with this message.
      return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
