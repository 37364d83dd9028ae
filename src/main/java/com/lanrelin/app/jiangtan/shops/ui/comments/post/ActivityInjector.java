/*
 * Single-method contract through which the comment-post screen receives its injected dependencies.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

public interface ActivityInjector {
    void injectMembers(CommentPostActivity injected);
}
