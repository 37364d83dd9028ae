/*
 * Provider of the view that asks the module on every get and fails fast with a
 * NullPointerException if the module returns null.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentPostViewModule_ProvideViewFactory implements Factory<CommentPostView> {
  private final CommentPostViewModule module;

  public CommentPostViewModule_ProvideViewFactory(CommentPostViewModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<CommentPostView> create(CommentPostViewModule module) {  
    return new CommentPostViewModule_ProvideViewFactory(module);
  }

  @Override
  public CommentPostView get() {  
    // CommentPostComponent wraps this factory in DoubleCheck, so this call runs once per
    // component.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
