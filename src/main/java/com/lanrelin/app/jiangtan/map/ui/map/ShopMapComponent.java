/*
 * Injection entry point that fills a ViewShopMapFragment's dependencies.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

public interface ShopMapComponent {

    void inject(ViewShopMapFragment fragment);
}
