/*
 * Builds the dependency graph for the shop list screen and uses it to fill a ShopListFragment. The
 * Builder collects a ListTypeModule, an ActivityModule and a ShopComponent, and build() stops
 * unless all three are set. initialize then wires the graph from the bottom up: first the shop
 * service and location provider taken from the ShopComponent, then the list type and the session
 * (both memoized), then a view model injector, a view model factory and finally the fragment
 * injector that inject runs. The memoized values are shared by every view model this component
 * creates, but each view model is built new on request.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.service.ShopService;
import com.lanrelin.app.jiangtan.shops.di.ShopComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerShopListComponent implements ShopListComponent {
  private MembersInjector<ShopListViewModel> viewModelMembersInjector;
  private Provider<ResultCallback> sessionProvider;
  private Provider<ShopListViewModel> viewModelProvider;
  private MembersInjector<ShopListFragment> fragmentMembersInjector;
  private Provider<ShopService> shopRepositoryProvider;
  private Provider<LocationProvider> serviceProvider;
  private Provider<Integer> typeProvider;

  private DaggerShopListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Providers are created before the injectors and factories that capture them, because building
    // those first would capture null references.
    this.shopRepositoryProvider = new ShopRepositoryProvider(builder.appComponent);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // DoubleCheck keeps the first value it gets, so every view model from this component sees the
    // same list type; sessionProvider below is cached the same way.
    this.typeProvider = DoubleCheck.provider(ListTypeFactory.create(builder.listModule));
    this.viewModelMembersInjector =
        ShopListViewModel_MembersInjector.create(
            shopRepositoryProvider, serviceProvider, typeProvider);
    this.sessionProvider =
        DoubleCheck.provider(ActivityModule_ProvideComponentFactory.create(builder.appModule));
    // This one is not cached: each get() builds and fills a fresh ShopListViewModel.
    this.viewModelProvider =
        ShopListViewModelFactory.create(viewModelMembersInjector, sessionProvider);
    this.fragmentMembersInjector = ShopListFragment_MembersInjector.create(viewModelProvider);
  }

  @Override
  public void inject(ShopListFragment shopListFragment) {
    fragmentMembersInjector.injectMembers(shopListFragment);
  }

  public static final class Builder {
    private ListTypeModule listModule;
    private ActivityModule appModule;
    private ShopComponent appComponent;

    private Builder() {}

    /**
     * A missing module fails here with an IllegalStateException that names its class; the setters
     * already reject null with a NullPointerException.
     */
    public ShopListComponent build() {
      if (listModule == null) {
        throw new IllegalStateException(ListTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ShopComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopListComponent(this);
    }

    public Builder appModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder listModule(ListTypeModule listModule) {
      this.listModule = Preconditions.checkNotNull(listModule);
      return this;
    }

    /**
     * Stores into appComponent, the field that both component-backed providers read.
     */
    public Builder shopComponent(ShopComponent shopComponent) {
      this.appComponent = Preconditions.checkNotNull(shopComponent);
      return this;
    }
  }

  private static class ShopRepositoryProvider implements Provider<ShopService> {
    private final ShopComponent component;

    ShopRepositoryProvider(ShopComponent component) {
      this.component = component;
    }

    @Override
    public ShopService get() {
      // Asks the component again on every call instead of caching, and fails if it returns null;
      // ServiceProvider below does the same with frameworkService().
      return Preconditions.checkNotNull(component.shopService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<LocationProvider> {
    private final ShopComponent component;

    ServiceProvider(ShopComponent component) {
      this.component = component;
    }

    @Override
    public LocationProvider get() {
      return Preconditions.checkNotNull(component.frameworkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
