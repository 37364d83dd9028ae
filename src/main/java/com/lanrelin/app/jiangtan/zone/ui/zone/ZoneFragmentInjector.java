/*
 * Declares the one operation that fills a ZoneFragment's dependencies.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

public interface ZoneFragmentInjector {

    void inject(ZoneFragment instance);
}
