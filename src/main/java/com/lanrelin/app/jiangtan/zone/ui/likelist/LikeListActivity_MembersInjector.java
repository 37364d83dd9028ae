package com.lanrelin.app.jiangtan.zone.ui.likelist;

import com.lanrelin.app.jiangtan.zone.api.ActivityService;

public final class LikeListActivity_MembersInjector implements b.a_2<LikeListActivity> {
  private final javax.a.a_2<ActivityService> presenterProvider;

  public LikeListActivity_MembersInjector(
      javax.a.a_2<ActivityService> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.a_2<LikeListActivity> create(
      javax.a.a_2<ActivityService> presenterProvider) {
    return new LikeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(LikeListActivity instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter must stay visible within the package for this direct assignment.
    instance.presenter = presenterProvider.b();
  }

}
