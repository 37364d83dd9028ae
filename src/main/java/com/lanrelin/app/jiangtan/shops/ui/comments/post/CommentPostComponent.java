/*
 * Wires the comment-post screen. From the three builder inputs it assembles providers for the shop
 * service, the view, the result callback and the view model, then uses them to inject the
 * activity. The order in initialize matters, because each provider takes the ones built before it.
 * The view and the result callback are wrapped in DoubleCheck so each is created once per
 * component, while the shop service and the view model are fetched anew on every get.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.shops.di.ShopComponent;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import javax.inject.Provider;

public final class CommentPostComponent implements ActivityInjector {
  private Provider<ShopService> repositoryProvider;
  private Provider<CommentPostView> viewProvider;
  private MembersInjector<CommentPostViewModel> viewModelInjector;
  private Provider<ResultCallback> contextProvider;
  private Provider<CommentPostViewModel> viewModelProvider;
  private MembersInjector<CommentPostActivity> activityInjector;

  private CommentPostComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Delegates to the parent shop component on every get.
    this.repositoryProvider = new ShopRepositoryProvider(builder.shopComponent);

    // Cached after the first get, so each view model receives the same activity as its view.
    this.viewProvider = dagger.internal.DoubleCheck.provider(CommentPostViewModule_ProvideViewFactory.create(
        builder.viewModule));

    // Fills the view model's repository and view fields after it has been constructed.
    this.viewModelInjector = CommentPostViewModel_MembersInjector.create(repositoryProvider, viewProvider);

    this.contextProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideComponentFactory.create(
        builder.frameworkModule));

    // Builds the view model with the result callback, then applies viewModelInjector to it.
    this.viewModelProvider = CommentPostViewModel_Factory.create(viewModelInjector, contextProvider);

    this.activityInjector = CommentPostActivity_MembersInjector.create(viewModelProvider);
  }

  @Override
  public void injectMembers(CommentPostActivity injected) {  
    activityInjector.injectMembers(injected);
  }

  public static final class Builder {
    private ActivityModule frameworkModule;

    private CommentPostViewModule viewModule;

    private ShopComponent shopComponent;

    private Builder() {  
    }

    public ActivityInjector build() {  
      // All three inputs are required. They are checked in this order, and the first one missing
      // names itself in the exception.
      if (viewModule == null) {
        throw new IllegalStateException(CommentPostViewModule.class.getCanonicalName() + " must be set");
      }
      if (frameworkModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (shopComponent == null) {
        throw new IllegalStateException(ShopComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentPostComponent(this);
    }

    public Builder frameworkModule(final ActivityModule frameworkModule) {  
      // Null is rejected when the value is set, rather than being left for build to catch.
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    public Builder viewModule(final CommentPostViewModule viewModule) {  
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder shopComponent(final ShopComponent shopComponent) {  
      this.shopComponent = Preconditions.checkNotNull(shopComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's shopService method into a Provider; a null from that method
   * throws instead of reaching the view model.
   */
  private static class ShopRepositoryProvider implements Provider<ShopService> {
    private final ShopComponent component;

    ShopRepositoryProvider(ShopComponent component) {  
      this.component = component;
    }

    @Override
    public ShopService get() {  
      return Preconditions.checkNotNull(
          component.shopService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
