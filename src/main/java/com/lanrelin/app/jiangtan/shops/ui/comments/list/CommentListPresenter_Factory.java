/*
 * Dagger factory for CommentListPresenter. Each get() builds a new presenter from the current
 * repository and ResultCallback providers, then runs the members injector on it. Nothing is cached
 * here, so any reuse would have to come from a wrapping provider.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
    private final MembersInjector<CommentListPresenter>
            membersInjector;
    private final Provider<ShopService> repositoryProvider;
    private final Provider<ResultCallback> dialogProvider;

    public CommentListPresenter_Factory(
            MembersInjector<CommentListPresenter> membersInjector,
            Provider<ShopService> repositoryProvider,
            Provider<ResultCallback> dialogProvider) {

        // These null checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert dialogProvider != null;
        this.dialogProvider = dialogProvider;
    }

    public static Factory<CommentListPresenter>
    create(MembersInjector<CommentListPresenter>
                   membersInjector, Provider<ShopService> repositoryProvider , Provider<ResultCallback> dialogProvider) {
        return new CommentListPresenter_Factory(membersInjector, repositoryProvider , dialogProvider );
    }

    /**
     * DaggerCommentListComponent passes a no-op members injector, so there the constructor alone
     * sets the presenter up.
     */
    public CommentListPresenter newPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new CommentListPresenter(repositoryProvider.get(), dialogProvider.get()));
    }

    @Override
    public CommentListPresenter get(){
        return newPresenter();
    }
}
