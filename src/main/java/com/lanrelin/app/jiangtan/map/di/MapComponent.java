/*
 * Exposes the ShopMapModel built from the map dependency graph.
 */
package com.lanrelin.app.jiangtan.map.di;

import com.lanrelin.app.jiangtan.map.ui.map.ShopMapModel;

public interface MapComponent {

    ShopMapModel getPresenter();
}
