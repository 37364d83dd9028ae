/*
 * Contract for injecting dependencies into a ShopDetailActivity instance.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

public interface ShopDetailComponent {

    void injectMembers(ShopDetailActivity shopDetailActivity);

}
