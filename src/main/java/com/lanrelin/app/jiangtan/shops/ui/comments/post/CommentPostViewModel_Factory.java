/*
 * Supplies comment view models. Each get builds a new instance with the current result callback,
 * then runs the members injector to fill in its repository and view before returning it.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import javax.inject.Provider;

public final class CommentPostViewModel_Factory implements Factory<CommentPostViewModel> {
  private final MembersInjector<CommentPostViewModel> injector;
  private final Provider<ResultCallback> contextProvider;

  public CommentPostViewModel_Factory(
      MembersInjector<CommentPostViewModel> injector,
      Provider<ResultCallback> contextProvider) {  
    // These asserts check the providers only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommentPostViewModel get() {  
    // Constructor arguments come first and field injection second, so both fields are still null
    // inside the constructor.
    return MembersInjectors.injectMembers(
        injector, new CommentPostViewModel(contextProvider.get()));
  }

  public static Factory<CommentPostViewModel> create(
      MembersInjector<CommentPostViewModel> injector,
      Provider<ResultCallback> contextProvider) {  
    return new CommentPostViewModel_Factory(injector, contextProvider);
  }
}
