package com.lanrelin.app.jiangtan.shops.ui.navi;

/** Injects the route screen's location provider. */
public interface NaviComponent {
    void inject(NaviActivity activity);
}
