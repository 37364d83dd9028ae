/*
 * Keeps one process-wide holder whose component is built by withModule from the app component held
 * by AppComponentHolder. component() returns null until withModule has run, and each withModule
 * call replaces the component with a fresh one.
 */
package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

public class ShopComponentHolder {
    private static ShopComponentHolder instance;

    public static ShopComponentHolder getInstance() {
        if (instance == null) {
            synchronized (ShopComponentHolder.class) {
                if (instance == null) {
                    instance = new ShopComponentHolder();
                }
            }
        }
        return instance;
    }

    private ShopComponent component;

    public ShopComponentHolder withModule(ShopModule module) {
        // Throws if AppComponentHolder has no component yet or the module is null, so the app
        // component must be set up first.
        component = DaggerShopComponent.builder()
                .frameworkComponent(AppComponentHolder.getInstance().getComponent())
                .shopModule(module)
                .build();
        return this;
    }

    public ShopComponent component() {
        return component;
    }
}
