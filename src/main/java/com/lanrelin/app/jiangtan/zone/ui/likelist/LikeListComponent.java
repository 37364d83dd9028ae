/*
 * Injection contract that DaggerLikeListComponent fulfills for LikeListActivity's presenter.
 */
package com.lanrelin.app.jiangtan.zone.ui.likelist;

public interface LikeListComponent {
    void injectMembers(LikeListActivity activity);
}
