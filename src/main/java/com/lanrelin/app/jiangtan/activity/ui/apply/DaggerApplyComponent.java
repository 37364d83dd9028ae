/*
 * Builds the ApplyComponent. The Builder collects the ActivityComponent, initialize wraps it in a
 * ServiceProvider and hands that provider to ApplyActivity_MembersInjector, and inject delegates
 * to that injector. Each inject call asks the ActivityComponent for the service again, and nothing
 * here caches it.
 */
package com.lanrelin.app.jiangtan.activity.ui.apply;

import dagger.internal.Preconditions;
import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.activity.di.ActivityComponent;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;

public final class DaggerApplyComponent implements ApplyComponent {
  private javax.inject.Provider<ReservationService> serviceProvider;

  private MembersInjector<ApplyActivity>
      injector;

  private DaggerApplyComponent(Builder builder) {
    // build never passes null, and the assert is skipped entirely unless assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * serviceProvider has to be assigned before the injector is created, because create captures the
   * provider at that moment.
   */
  private void initialize(final Builder builder) {

    this.serviceProvider =
        new ServiceProvider(builder.activityModule);
    this.injector =
        ApplyActivity_MembersInjector.create(serviceProvider);
  }

  @Override
  public void inject(ApplyActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityComponent activityModule;

    private Builder() {}

    public ApplyComponent build() {
      // build fails at once when activityModule was never set, naming the missing type, so inject
      // never works with a null component.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyComponent(this);
    }

    public Builder activityModule(ActivityComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Kept so callers can still chain it. The argument goes to Preconditions.checkNotNull and is
     * dropped, because no binding here uses it.
     */
    @Deprecated
    public Builder frameworkModule(ActivityModule frameworkModule) {
      Preconditions.checkNotNull(frameworkModule);
      return this;
    }
  }

  private static class ServiceProvider
      implements javax.inject.Provider {
    private final ActivityComponent activityModule;

    ServiceProvider(ActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    /**
     * Checked on every call, so if the component returns null, Preconditions.checkNotNull throws
     * NullPointerException with this message during injection.
     */
    public ReservationService getService() {
      return Preconditions.checkNotNull(
          activityModule.getApiService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns Object because the raw Provider interface is implemented, but the value is always
     * getService's ReservationService.
     */
    @Override
    public Object get() {
      return getService();
    }
  }
}
