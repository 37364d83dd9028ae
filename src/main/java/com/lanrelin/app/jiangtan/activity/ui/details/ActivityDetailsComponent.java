/*
 * Per-screen Dagger component that fills an ActivityDetailsActivity's injected fields.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

public interface ActivityDetailsComponent {

    void inject(ActivityDetailsActivity activity);
}
