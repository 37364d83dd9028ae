/*
 * Fills the view model's package-level repository and view fields from two providers, once for
 * each injectMembers call.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.shops.service.ShopService;

import javax.inject.Provider;

public final class CommentPostViewModel_MembersInjector implements MembersInjector<CommentPostViewModel> {
  private final Provider<ShopService> repositoryProvider;
  private final Provider<CommentPostView> viewProvider;

  public CommentPostViewModel_MembersInjector(
      Provider<ShopService> repositoryProvider,
      Provider<CommentPostView> viewProvider) {  
    // These asserts run only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<CommentPostViewModel> create(
      Provider<ShopService> repositoryProvider,
      Provider<CommentPostView> viewProvider) {  
      return new CommentPostViewModel_MembersInjector(repositoryProvider, viewProvider);
  }

  @Override
  public void injectMembers(CommentPostViewModel instance) {  
    // Null instances are rejected with a NullPointerException before any provider runs.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // In CommentPostComponent the repository provider asks the shop component on each call. The
    // view provider is cached, so every view model receives the same activity.
    instance.commentRepository = repositoryProvider.get();
    instance.view = viewProvider.get();
  }
}
