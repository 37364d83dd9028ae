package com.lanrelin.app.jiangtan.framework.init;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.e.a_2;

/**
 * description：初始化ARouter
 * 
 */

public class ArouterInitializer implements Initializer {
    /**
     * Debug-only calls run first so that they take effect before a_2.a starts with the context.
     */
    @Override public void init(Context context, boolean debug) throws Exception {
        if (debug) {
            a_2.d();
            a_2.b();
            a_2.e();
        }

        // context must be an Application instance or this cast throws ClassCastException.
        a_2.a((Application) context);
    }
}
