/*
 * Fills a MyCommentsActivity's view model by passing the held provider to the base activity's
 * injector. The component's provider is the view model factory without caching, so each
 * injectMembers call gets a new view model.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;

import javax.inject.Provider;

public final class MyCommentsActivity_MembersInjector
    implements MembersInjector<MyCommentsActivity> {
  private final Provider<MyCommentsViewModel> viewModelProvider;

  public MyCommentsActivity_MembersInjector(Provider<MyCommentsViewModel> viewModelProvider) {
    // This check runs only when assertions are enabled.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyCommentsActivity> create(
      Provider<MyCommentsViewModel> viewModelProvider) {
    return new MyCommentsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyCommentsActivity instance) {
    if (instance == null) {
      // A null target fails here with a message instead of later inside the base injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVVMActivityMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
