/*
 * Wires a ZoneFragment's dependencies by hand in the manner of a Dagger component. The builder
 * must receive a ZoneComponent before build is called. Build then creates a provider that asks
 * that component for its ActivityService and passes it to the members injector that inject uses.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZoneComponentImpl implements ZoneFragmentInjector {
  /**
   * Each get on this provider calls zoneService on the module again instead of caching the result.
   */
  private Provider<ActivityService> zoneRepositoryProvider;

  private MembersInjector<ZoneFragment> zoneFragmentInjector;

  private ZoneComponentImpl(ZoneComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ZoneComponentBuilder builder() {
    return new ZoneComponentBuilder();
  }

  private void initialize(final ZoneComponentBuilder builder) {

    this.zoneRepositoryProvider =
        new ZoneRepositoryProvider(builder.zoneModule);

    this.zoneFragmentInjector =
        ZoneFragmentMembersInjector.create(zoneRepositoryProvider);
  }

  @Override
  public void inject(ZoneFragment fragment) {
    zoneFragmentInjector.injectMembers(fragment);
  }

  public static final class ZoneComponentBuilder {
    /**
     * Required: build throws IllegalStateException while this is still null.
     */
    private ZoneComponent zoneModule;

    private ZoneComponentBuilder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ZoneComponentBuilder setFrameworkModule(final ActivityModule frameworkModule) {
      // Only rejects null; the module passed in is neither stored nor used.
      Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    public ZoneComponentBuilder setZoneModule(final ZoneComponent zoneModule) {
      this.zoneModule = Preconditions.checkNotNull(zoneModule);
      return this;
    }

    public ZoneFragmentInjector build() {
      if (zoneModule == null) {
        throw new IllegalStateException(ZoneComponent.class.getCanonicalName() + " must be set");
      }
      return new ZoneComponentImpl(this);
    }
  }

  private static class ZoneRepositoryProvider implements Provider<ActivityService> {
    private final ZoneComponent zoneModule;

    ZoneRepositoryProvider(ZoneComponent zoneModule) {
      this.zoneModule = zoneModule;
    }

    @Override
    public ActivityService get() {
      // Throws a NullPointerException with this message when the module returns null.
      return Preconditions.checkNotNull(zoneModule.zoneService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
