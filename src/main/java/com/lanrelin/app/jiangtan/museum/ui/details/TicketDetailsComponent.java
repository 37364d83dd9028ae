/*
 * Injection contract with one method per detail activity, implemented by
 * DaggerTicketDetailsComponent.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

public interface TicketDetailsComponent {
    void injectOrderFailDetails(OrderFailDetailsActivity activity);

    void injectTicketDetails(TicketDetailsActivity activity);
}
