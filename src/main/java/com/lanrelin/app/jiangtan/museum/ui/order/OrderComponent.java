/*
 * Injection entry points for the two order screens, implemented by DaggerOrderComponent.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

public interface OrderComponent {

    void inject(NewOrderActivity activity);

    void inject(NewUserActivity activity);

}
