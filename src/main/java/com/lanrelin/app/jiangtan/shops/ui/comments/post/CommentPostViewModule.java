/*
 * Exposes the activity it was given as the screen's view, so that the view model calls back into
 * that activity.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

public class CommentPostViewModule {
    private CommentPostActivity activity;

    public CommentPostViewModule(CommentPostActivity activity) {
        this.activity = activity;
    }

    public CommentPostView provideView() {
        return activity;
    }

}
