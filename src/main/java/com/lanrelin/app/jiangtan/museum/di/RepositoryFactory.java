/*
 * Builds a ReservationRepository on every get by taking a ReservationApi from serviceProvider and
 * handing it to MuseumModule.provideRepository. It keeps no cache of its own, and
 * DaggerMuseumComponent wraps it in DoubleCheck.
 */
package com.lanrelin.app.jiangtan.museum.di;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.repository.ReservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ReservationRepository> {
  private final MuseumModule module;

  private final Provider<ReservationApi> serviceProvider;

  public RepositoryFactory(MuseumModule module, Provider<ReservationApi> serviceProvider) {  
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<ReservationRepository> create(MuseumModule module, Provider<ReservationApi> serviceProvider) {
    return new RepositoryFactory(module, serviceProvider);
  }

  @Override
  public ReservationRepository get() {
    // A null repository from the module throws NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideRepository(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
