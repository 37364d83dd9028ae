/*
 * Injects the view model into the comment activity. Each call takes a fresh view model from the
 * provider and hands it to the base activity's injector, which stores it on the instance.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;

import javax.inject.Provider;

public final class CommentPostActivity_MembersInjector implements MembersInjector<CommentPostActivity> {
  private final Provider<CommentPostViewModel> viewModelProvider;

  public CommentPostActivity_MembersInjector(Provider<CommentPostViewModel> viewModelProvider) {  
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CommentPostActivity> create(Provider<CommentPostViewModel> viewModelProvider) {  
      return new CommentPostActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CommentPostActivity instance) {  
    // Null instances are rejected before any provider is touched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The view model provider is not cached in CommentPostComponent, so every injection builds a
    // new view model.
    BaseMVVMActivityMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
