/*
 * Injects LikeListActivity from a ZoneComponent. The builder collects the component, initialize
 * wraps it in PresenterProvider, and that provider feeds LikeListActivity_MembersInjector, which
 * writes the activity's presenter field. Each injection calls provider.get(), which calls
 * zoneComponent.zoneService() again, so whether the same ActivityService instance is shared
 * depends on ZoneComponent.
 */
package com.lanrelin.app.jiangtan.zone.ui.likelist;

import dagger.internal.Preconditions;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponent;

/**
 * 点赞列表页的注入组件
 */
public final class DaggerLikeListComponent implements LikeListComponent {
  private javax.inject.Provider<ActivityService> presenterProvider;

  private dagger.MembersInjector<LikeListActivity> activityInjector;

  private DaggerLikeListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider is created first because the members injector captures it when it is built.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider = new PresenterProvider(builder.module);

    this.activityInjector = LikeListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(LikeListActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ZoneComponent module;

    private Builder() {}

    public LikeListComponent build() {
      // Fails fast if zoneModule was never called, since the provider would otherwise hold a null
      // component.
      if (module == null) {
        throw new IllegalStateException(ZoneComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLikeListComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder zoneModule(ZoneComponent module) {
      // A null component is rejected here with a NullPointerException instead of surfacing later
      // in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static class PresenterProvider implements javax.inject.Provider<ActivityService> {
    private final ZoneComponent zoneComponent;

    PresenterProvider(ZoneComponent zoneComponent) {
      this.zoneComponent = zoneComponent;
    }

    @Override
    public ActivityService get() {
      return providePresenter();
    }

    public ActivityService providePresenter() {
      // A null from zoneService() throws with this message rather than injecting null into the
      // activity.
      return Preconditions.checkNotNull(zoneComponent.zoneService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
