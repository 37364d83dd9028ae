package com.lanrelin.app.jiangtan.map;

import com.lanrelin.app.jiangtan.attraction.AttractionComponentHolder;
import com.lanrelin.app.jiangtan.attraction.AttractionModule;
import com.lanrelin.app.jiangtan.framework.FrameworkTestApp;
import com.lanrelin.app.jiangtan.map.di.MapComponentHolder;

/** What App.onCreate does for the framework, attractions and the map, against the backend stand-in. */
public class MapTestApp extends FrameworkTestApp {
    @Override
    public void onCreate() {
        super.onCreate();
        AttractionModule mAttraction = new AttractionModule();
        AttractionComponentHolder.getInstance().init(mAttraction);
        MapComponentHolder.getInstance().initComponent(mAttraction);
        MapRoutes.register();
    }
}
