/*
 * Builds a new ActivityListViewModel on every get. It passes the status and the ResultCallback
 * from their providers to the constructor, then runs the members injector to set repository.
 * Nothing is cached here, so each get yields a separate view model with its own list state.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ActivityListViewModel_Factory
    implements Factory<ActivityListViewModel> {
  private final MembersInjector<ActivityListViewModel> viewModelMembersInjector;

  private final Provider<Integer> statusProvider;

  /**
   * Supplies the ResultCallback passed as the view model's second constructor argument.
   */
  private final Provider<ResultCallback> repositoryProvider;

  public ActivityListViewModel_Factory(
      MembersInjector<ActivityListViewModel> viewModelMembersInjector,
      Provider<Integer> statusProvider,
      Provider<ResultCallback> repositoryProvider) {
    assert viewModelMembersInjector != null;
    this.viewModelMembersInjector = viewModelMembersInjector;
    assert statusProvider != null;
    this.statusProvider = statusProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivityListViewModel get() {
    // Construction comes first and injection second, so repository is still null while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        viewModelMembersInjector,
        new ActivityListViewModel(statusProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ActivityListViewModel> create(
      MembersInjector<ActivityListViewModel> viewModelMembersInjector,
      Provider<Integer> statusProvider,
      Provider<ResultCallback> repositoryProvider) {
    return new ActivityListViewModel_Factory(
        viewModelMembersInjector, statusProvider, repositoryProvider);
  }
}
