/*
 * Fills the fields of an ActivityDetailsActivity from two providers. The view model goes through
 * BaseMVVMActivityMembersInjector, and the ReservationService is written straight into
 * activityRepository. DaggerActivityDetailsComponent creates this injector with its own view model
 * and repository providers and calls injectMembers from its inject method.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityDetailsMembersInjector implements MembersInjector<ActivityDetailsActivity> {
   private final Provider<ActivityDetailsViewModel> viewModelProvider;
   private final Provider<ReservationService> repositoryProvider;
  
  public ActivityDetailsMembersInjector(
      Provider<ActivityDetailsViewModel> viewModelProvider, 
      Provider<ReservationService> repositoryProvider) {  
      // Only checked when Java assertions are enabled; otherwise a null provider fails later,
      // inside injectMembers.
      assert viewModelProvider != null;
     this.viewModelProvider = viewModelProvider;
      assert repositoryProvider != null;
     this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActivityDetailsActivity> create(
      Provider<ActivityDetailsViewModel> viewModelProvider, 
      Provider<ReservationService> repositoryProvider) {  
      return new ActivityDetailsMembersInjector(viewModelProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ActivityDetailsActivity instance) {  
    // A null target fails here, before any provider is called.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
    BaseMVVMActivityMembersInjector.injectViewModel(instance, viewModelProvider);
    instance.activityRepository = repositoryProvider.get();
  }
}
