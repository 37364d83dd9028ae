/*
 * Single entry point that the fragment's Dagger component implements to fill an
 * ActivityListFragment.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

public interface ActivityListFragmentInjector {

    void inject(ActivityListFragment fragment);
}
