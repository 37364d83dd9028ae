/*
 * Wires the three vip card screens to a VipCardApi taken from a parent VipComponent. The Builder
 * collects that parent and build creates the component. initialize then makes one ApiProvider and
 * hands it to three member injectors. Each inject call goes through its injector to the provider,
 * which calls getVipService on the parent again. If that returns null, a NullPointerException is
 * thrown.
 */
package com.lanrelin.app.jiangtan.vip.ui;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.vip.api.VipCardApi;
import com.lanrelin.app.jiangtan.vip.di.VipComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VipCardComponent implements VipCardInjector {
  private Provider<VipCardApi> apiProvider;

  private MembersInjector<VipCardActivity> activityInjector;

  private MembersInjector<VipCardIllustrationActivity> illustrationInjector;

  private MembersInjector<VipCardUseSceneActivity> useSceneInjector;

  private VipCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // One provider is shared, so all three screens resolve the API through the same VipComponent.
    this.apiProvider = new ApiProvider(builder.component);

    this.activityInjector = VipCardActivityMembersInjector.create(apiProvider);

    this.illustrationInjector = VipCardIllustrationActivityMembersInjector.create(apiProvider);

    this.useSceneInjector = VipCardUseSceneActivityMembersInjector.create(apiProvider);
  }

  @Override
  public void inject(VipCardActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void inject(VipCardIllustrationActivity activity) {
    illustrationInjector.injectMembers(activity);
  }

  @Override
  public void inject(VipCardUseSceneActivity activity) {
    useSceneInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VipComponent component;

    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required. Passing null throws NullPointerException here, and never calling this makes build
     * throw IllegalStateException.
     */
    public Builder component(VipComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The return type is the VipCardInjector interface, so callers can only call its inject
     * overloads.
     */
    public VipCardInjector build() {
      if (component == null) {
        throw new IllegalStateException(VipComponent.class.getCanonicalName() + " must be set");
      }
      return new VipCardComponent(this);
    }
  }

  /**
   * Keeps no cached value: get delegates to the parent component on every call.
   */
  private static class ApiProvider implements Provider<VipCardApi> {
    private final VipComponent component;

    ApiProvider(VipComponent component) {
      this.component = component;
    }

    @Override
    public VipCardApi get() {
      return Preconditions.checkNotNull(
          component.getVipService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
