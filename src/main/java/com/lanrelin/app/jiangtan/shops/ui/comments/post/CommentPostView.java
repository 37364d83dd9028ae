/*
 * Callbacks the view model uses to show and hide the submit progress indicator.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

public interface CommentPostView {

    void showLoading();

    void hideLoading();
}
