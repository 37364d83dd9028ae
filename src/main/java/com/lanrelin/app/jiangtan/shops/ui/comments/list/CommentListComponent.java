/*
 * Dagger component contract whose single method injects CommentListActivity.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

public interface CommentListComponent {
    void injectInto(CommentListActivity view);
}
