/*
 * Holds one process-wide VipComponent. init builds it from the shared AppComponent with a fresh
 * VipServiceModule. getComponent returns null until init has run, and calling init again replaces
 * the component along with its cached VipCardApi.
 */
package com.lanrelin.app.jiangtan.vip.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

public class VipManager {
    private static VipManager instance;
    private VipComponent component;

    private VipManager() {
    }

    /**
     * Creates the manager on the first call and returns that same instance on later calls.
     */
    public static VipManager getInstance() {
        if (instance == null) {
            synchronized (VipManager.class) {
                if (instance == null) {
                    instance = new VipManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        component = DaggerVipComponent.builder().networkComponent(AppComponentHolder.getInstance().getComponent()).vipServiceModule(new VipServiceModule()).build();
    }

    public VipComponent getComponent() {
        return component;
    }
}
