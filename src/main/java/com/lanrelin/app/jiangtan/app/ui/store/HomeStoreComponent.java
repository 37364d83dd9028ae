/*
 * Declares the single injection entry point for the store fragment.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

public interface HomeStoreComponent {
    void inject(HomeStoreFragment fragment);
}
