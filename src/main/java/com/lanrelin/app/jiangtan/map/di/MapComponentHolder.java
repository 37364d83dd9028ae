/*
 * Keeps one process-wide MapComponent. getComponent returns null until initComponent has run. Each
 * initComponent call builds a fresh component from the app-level component, replaces the previous
 * one and returns the holder for chaining.
 */
package com.lanrelin.app.jiangtan.map.di;

import com.lanrelin.app.jiangtan.attraction.AttractionModule;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

public class MapComponentHolder {
    private static MapComponentHolder instance;

    private MapComponent component;

    public static MapComponentHolder getInstance() {
        if (instance == null) {
            synchronized (MapComponentHolder.class) {
                if (instance == null) {
                    instance = new MapComponentHolder();
                }
            }
        }
        return instance;
    }

    public MapComponentHolder initComponent(AttractionModule attractionModule) {
        component = MapComponentImpl.builder()
                .appComponent(AppComponentHolder.getInstance().getComponent())
                .attractionModule(attractionModule)
                .build();
        return this;
    }

    public MapComponent getComponent() {
        return component;
    }
}
