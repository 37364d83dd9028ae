/*
 * Holds one process-wide MuseumComponent, and getInstance creates the holder lazily with
 * double-checked locking. init builds the component from the framework AppComponentHolder's
 * component, so that component must exist first. getComponent returns null until init has run, and
 * each later init replaces the component.
 */
package com.lanrelin.app.jiangtan.museum.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

public class MuseumComponentHolder {
    private MuseumComponent component;

    private static MuseumComponentHolder INSTANCE;

    public static MuseumComponentHolder getInstance() {
        if (INSTANCE == null) {
            synchronized (MuseumComponentHolder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MuseumComponentHolder();
                }
            }
        }
        return INSTANCE;
    }

    private MuseumComponentHolder() {

    }

    public MuseumComponentHolder init( MuseumModule museumModule) {
        component = DaggerMuseumComponent.builder()
                .frameworkComponent(AppComponentHolder.getInstance().getComponent())
                .museumModule(museumModule)
                .build();
        return this;
    }

    public MuseumComponent getComponent() {
        return component;
    }
}
