/*
 * Builds a ReservationApi on every get by taking a Retrofit from retrofitProvider and passing it
 * to MuseumModule.provideService. A null result throws NullPointerException. It keeps no cache
 * itself, and DaggerMuseumComponent wraps it in DoubleCheck so the API is created only once.
 */
package com.lanrelin.app.jiangtan.museum.di;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<ReservationApi> {
  private final MuseumModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory(MuseumModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<ReservationApi> create(MuseumModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(module, retrofitProvider);
  }

  @Override
  public ReservationApi get() {
    return Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
