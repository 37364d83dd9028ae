/*
 * Exposes the ShopService and the LocationProvider that DaggerShopComponent builds on top of the
 * app component.
 */
package com.lanrelin.app.jiangtan.shops.di;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

public interface ShopComponent {
    ShopService shopService();
    LocationProvider frameworkService();
}
