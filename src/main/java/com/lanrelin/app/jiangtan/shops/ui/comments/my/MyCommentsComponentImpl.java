/*
 * Wires the comment screen's objects. The builder collects an ActivityModule and a ShopComponent,
 * and build throws unless both were set. initialize then chains the providers from the shop
 * service and result callback, through the view model factory, to the activity's members injector,
 * and inject runs that injector. The ResultCallback is cached once per component, while the
 * ShopService is requested from the ShopComponent on each get.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.shops.di.ShopComponent;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import javax.inject.Provider;

public final class MyCommentsComponentImpl implements MyCommentsComponent {
  private Provider<ResultCallback> uiHelperProvider;
  private Provider<ShopService> shopRepositoryProvider;
  private Provider<MyCommentsViewModel> viewModelProvider;
  private MembersInjector<MyCommentsActivity> myCommentsActivityMembersInjector;

  private MyCommentsComponentImpl(MyCommentsComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MyCommentsComponentBuilder builder() {
    return new MyCommentsComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyCommentsComponentBuilder builder) {

    this.shopRepositoryProvider = new RepositoryProvider(builder.shopModule);

    // DoubleCheck computes the callback on the first get and returns that same instance on every
    // later get.
    this.uiHelperProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideComponentFactory.create(builder.frameworkModule));

    // The no-op members injector means the view model gets everything through its constructor.
    this.viewModelProvider =
        MyCommentsViewModel_Factory.create(
            MembersInjectors.<MyCommentsViewModel>noOp(),
            shopRepositoryProvider,
            uiHelperProvider);

    this.myCommentsActivityMembersInjector =
        MyCommentsActivity_MembersInjector.create(viewModelProvider);
  }

  @Override
  public void inject(MyCommentsActivity activity) {
    myCommentsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts the ShopComponent to a Provider. If shopService() returns null, get throws a
   * NullPointerException carrying the message below.
   */
  private static class RepositoryProvider implements Provider<ShopService> {
    private final ShopComponent module;

    RepositoryProvider(ShopComponent module) {
      this.module = module;
    }

    @Override
    public ShopService get() {
      return Preconditions.checkNotNull(
          module.shopService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class MyCommentsComponentBuilder {
    private ActivityModule frameworkModule;
    private ShopComponent shopModule;

    private MyCommentsComponentBuilder() {}

    /**
     * Both required inputs are checked here, so a missing setter call fails at build time rather
     * than at the first provider get.
     */
    public MyCommentsComponent build() {
      if (frameworkModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (shopModule == null) {
        throw new IllegalStateException(ShopComponent.class.getCanonicalName() + " must be set");
      }
      return new MyCommentsComponentImpl(this);
    }

    public MyCommentsComponentBuilder setFrameworkModule(ActivityModule frameworkModule) {
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    public MyCommentsComponentBuilder setShopModule(ShopComponent shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public MyCommentsComponentBuilder setMyCommentsModule(MyCommentsModule myCommentsModule) {
      Preconditions.checkNotNull(myCommentsModule);
      return this;
    }
  }
}
