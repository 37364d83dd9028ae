/*
 * Dagger members injector for CommentListActivity. It rejects a null activity with a
 * NullPointerException and passes the presenter provider to the base-class injector that sets
 * viewModel.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommentListActivityMembersInjector
        implements MembersInjector<CommentListActivity> {

    private final Provider<CommentListPresenter> presenterProvider;

    public CommentListActivityMembersInjector(
            Provider<CommentListPresenter> presenterProvider) {
        // Java assert statements run only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommentListActivity> create(
            Provider<CommentListPresenter> presenterProvider) {
        return new CommentListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommentListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVVMActivityMembersInjector.injectViewModel(instance, presenterProvider);
    }
}
