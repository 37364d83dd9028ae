/*
 * Declares one injection entry point for each of the three order-list fragments.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

public interface MuseumOrderComponent {
    void inject(MuseumOrderSuccessFragment target);
    void inject(MuseumOrderingFragment target);
    void inject(MuseumOrderFailFragment target);
}
