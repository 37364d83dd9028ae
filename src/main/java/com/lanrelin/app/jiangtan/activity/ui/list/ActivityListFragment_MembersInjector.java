/*
 * Injects the fragment's view model by handing the view model provider to
 * BaseMVVMFragmentMembersInjector.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityListFragment_MembersInjector
    implements MembersInjector<ActivityListFragment> {
  private final Provider<ActivityListViewModel> viewModelProvider;

  public ActivityListFragment_MembersInjector(
      Provider<ActivityListViewModel> viewModelProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ActivityListFragment> create(
      Provider<ActivityListViewModel> viewModelProvider) {
    return new ActivityListFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ActivityListFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the delegate is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVVMFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
