/*
 * Gives MyCommentsActivity its dependencies through a single inject call.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

public interface MyCommentsComponent {
    void inject(MyCommentsActivity activity);
}
