/*
 * Builds the dependency graph that gives ShopDetailActivity its view model. The builder collects
 * an ActivityModule and a ShopComponent, and initialize chains providers from them. The parent
 * component's shop service feeds the view model's member injector, and the activity's
 * ResultCallback feeds the view model factory. That factory in turn feeds the activity's member
 * injector, which injectMembers delegates to.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.shops.di.ShopComponent;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerShopDetailComponent implements ShopDetailComponent {
  private Provider<ShopService> shopRepositoryProvider;

  private MembersInjector<ShopDetailViewModel> viewModelMembersInjector;

  private Provider<ResultCallback> activityContextProvider;

  private Provider<ShopDetailViewModel> viewModelProvider;

  private MembersInjector<ShopDetailActivity> activityMembersInjector;

  private DaggerShopDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wraps the parent ShopComponent; the service is looked up on every get rather than cached
    // here.
    this.shopRepositoryProvider = new ShopRepositoryProvider(builder.shopComponent);

    this.viewModelMembersInjector =
        ShopDetailViewModelMembersInjector.create(shopRepositoryProvider);

    // DoubleCheck memoizes the callback, so every view model made by this component instance
    // receives the same ResultCallback.
    this.activityContextProvider = DoubleCheck.provider(ActivityModule_ProvideComponentFactory.create(builder.activityModule));

    // Not wrapped in DoubleCheck, so each get on this provider builds a new view model.
    this.viewModelProvider =
        ShopDetailViewModelFactory.create(viewModelMembersInjector, activityContextProvider);

    this.activityMembersInjector = ShopDetailActivityMembersInjector.create(viewModelProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ShopComponent shopComponent;

    private Builder() {  }

    /**
     * Both activityModule and shopComponent must be set before build; a missing one throws
     * IllegalStateException naming its type.
     */
    public ShopDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (shopComponent == null) {
        throw new IllegalStateException(ShopComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder shopComponent(ShopComponent shopComponent) {
      this.shopComponent = Preconditions.checkNotNull(shopComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder shopDetailModule(ShopDetailModule shopDetailModule) {
      // Still rejects null, so passing null throws even though the value is discarded.
      Preconditions.checkNotNull(shopDetailModule);
      return this;
    }
  }

  /**
   * Adapts ShopComponent.shopService to a Provider so the view model injector can pull the service
   * when it injects.
   */
  private static class ShopRepositoryProvider implements Provider {
    private final ShopComponent shopComponent;

    ShopRepositoryProvider(ShopComponent shopComponent) {
      this.shopComponent = shopComponent;
    }

    /**
     * A null from the parent component fails here with NullPointerException rather than leaving
     * the view model's repository null.
     */
    public ShopService getShopRepository() {
      return Preconditions.checkNotNull(
          shopComponent.shopService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override public Object get()
    {
      return getShopRepository();
    }
  }
}
