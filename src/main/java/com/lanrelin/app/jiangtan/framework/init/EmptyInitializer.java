/*
 * Runs no setup at all: an Initializer whose init returns at once.
 */
package com.lanrelin.app.jiangtan.framework.init;

import android.content.Context;

/**
 * description：空的Initializer
 */

public class EmptyInitializer implements Initializer {
    @Override public void init(Context context, boolean debug) throws Exception {

    }
}
