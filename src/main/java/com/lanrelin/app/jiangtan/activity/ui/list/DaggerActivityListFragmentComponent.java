/*
 * Wires ActivityListFragment to its view model. The builder needs an ActivityComponent, an
 * ActivityModule and a FragmentPositionModule. initialize then chains providers: the fragment's
 * injector asks for a view model, the view model factory asks for the status and the
 * ResultCallback, and the view model's own injector asks the ActivityComponent for the
 * ReservationService. The status and ResultCallback providers are wrapped in DoubleCheck, so each
 * component keeps one instance of each, while a new view model is built on every request.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import com.lanrelin.app.jiangtan.activity.di.ActivityComponent;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerActivityListFragmentComponent implements ActivityListFragmentInjector {
  private Provider<ReservationService> repositoryProvider;

  private MembersInjector<ActivityListViewModel> viewModelMembersInjector;

  private Provider<Integer> positionProvider;

  private Provider<ResultCallback> sessionProvider;

  private Provider<ActivityListViewModel> viewModelProvider;

  private MembersInjector<ActivityListFragment> fragmentMembersInjector;

  private DaggerActivityListFragmentComponent(ActivityListFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ActivityListFragmentComponentBuilder builder() {
    return new ActivityListFragmentComponentBuilder();
  }

  private void initialize(final ActivityListFragmentComponentBuilder builder) {

    // Delegates to the parent ActivityComponent's getApiService on every get.
    this.repositoryProvider =
        new com.lanrelin.app.jiangtan.activity.ui.list.DaggerActivityListFragmentComponent
            .RepositoryProvider(builder.activityComponent);

    this.viewModelMembersInjector =
        com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel_MembersInjector.create(
            repositoryProvider);

    // DoubleCheck caches the first value, so the status is read from the module only once per
    // component.
    this.positionProvider =
        dagger.internal.DoubleCheck.provider(
            com.lanrelin.app.jiangtan.activity.ui.list.FragmentPositionFactory.create(
                builder.positionModule));

    // The ResultCallback comes from the ActivityModule built with the host activity, and is cached
    // the same way.
    this.sessionProvider =
        dagger.internal.DoubleCheck.provider(
            com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory.create(
                builder.frameworkModule));

    // This provider has no DoubleCheck, so each fragment injection creates a new view model.
    this.viewModelProvider =
        com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel_Factory.create(
            viewModelMembersInjector, positionProvider, sessionProvider);

    // Each provider is created after the ones it depends on, because they are passed in as
    // constructor arguments.
    this.fragmentMembersInjector =
        com.lanrelin.app.jiangtan.activity.ui.list.ActivityListFragment_MembersInjector.create(
            viewModelProvider);
  }

  @Override
  public void inject(ActivityListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class ActivityListFragmentComponentBuilder {
    private FragmentPositionModule positionModule;

    private ActivityModule frameworkModule;

    private ActivityComponent activityComponent;

    private ActivityListFragmentComponentBuilder() {}

    public ActivityListFragmentInjector build() {
      // All three modules are required; if more than one is missing, the first one missing in this
      // order is named in the IllegalStateException.
      if (positionModule == null) {
        throw new IllegalStateException(FragmentPositionModule.class.getCanonicalName() + " must be set");
      }
      if (frameworkModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityListFragmentComponent(this);
    }

    public ActivityListFragmentComponentBuilder setActivityComponent(
        ActivityComponent activityComponent) {
      // A null value is rejected at once with a NullPointerException, so build only reports a
      // module as missing when its setter was never called.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ActivityListFragmentComponentBuilder setPositionModule(FragmentPositionModule positionModule) {
      this.positionModule = Preconditions.checkNotNull(positionModule);
      return this;
    }

    public ActivityListFragmentComponentBuilder setFrameworkModule(ActivityModule frameworkModule) {
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }
  }

  private static class RepositoryProvider implements Provider<ReservationService> {
    private final ActivityComponent activityComponent;

    RepositoryProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ReservationService get() {
      // A null ReservationService from the parent component throws NullPointerException here
      // rather than later in the view model.
      return Preconditions.checkNotNull(
          activityComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
