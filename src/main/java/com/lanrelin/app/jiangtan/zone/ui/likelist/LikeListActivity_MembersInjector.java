/*
 * Writes LikeListActivity.presenter from the given provider, calling provider.get() on every
 * injectMembers call, so each injection can receive whatever instance the provider returns then. A
 * null provider trips the constructor assert, and a null activity is rejected with a
 * NullPointerException.
 */
package com.lanrelin.app.jiangtan.zone.ui.likelist;

import com.lanrelin.app.jiangtan.zone.api.ActivityService;

public final class LikeListActivity_MembersInjector implements dagger.MembersInjector<LikeListActivity> {
  private final javax.inject.Provider<ActivityService> presenterProvider;

  public LikeListActivity_MembersInjector(
      javax.inject.Provider<ActivityService> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<LikeListActivity> create(
      javax.inject.Provider<ActivityService> presenterProvider) {
    return new LikeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LikeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
