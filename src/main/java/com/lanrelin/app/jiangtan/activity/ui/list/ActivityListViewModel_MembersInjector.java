/*
 * Sets ActivityListViewModel.repository from a provider once the view model has been built.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityListViewModel_MembersInjector
    implements MembersInjector<ActivityListViewModel> {
  private final Provider<ReservationService> repositoryProvider;

  public ActivityListViewModel_MembersInjector(
      Provider<ReservationService> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActivityListViewModel> create(
      Provider<ReservationService> repositoryProvider) {
    return new ActivityListViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActivityListViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so with this component's RepositoryProvider the
    // ActivityComponent's getApiService is asked again each time.
    instance.repository = repositoryProvider.get();
  }
}
