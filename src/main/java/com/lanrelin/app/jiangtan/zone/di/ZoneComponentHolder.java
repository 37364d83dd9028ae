/*
 * Holds one process-wide zone component built from the app component. init must run after the app
 * component holder has its component and before getComponent, which returns null until then.
 */
package com.lanrelin.app.jiangtan.zone.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

public class ZoneComponentHolder {

    private static ZoneComponentHolder instance;
    private ZoneComponent component;

    private ZoneComponentHolder() {

    }

    public static ZoneComponentHolder getInstance() {
        // Creates the single holder lazily, locking only while it is still unset.
        if (instance == null) {
            synchronized (ZoneComponentHolder.class) {
                if (instance == null) {
                    instance = new ZoneComponentHolder();
                }
            }
        }
        return instance;
    }

    public void init(ZoneModule module) {
        // Each call builds a fresh component, replacing any earlier one, so services obtained from
        // the old component are not shared with the new one.
        component = DaggerZoneComponent.builder()
                .appComponent(AppComponentHolder.getInstance().getComponent())
                .zoneModule(module)
                .build();
    }

    public ZoneComponent getComponent() {
        return component;
    }

}
