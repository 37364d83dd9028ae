/*
 * Supplies activity-level objects: the activity itself as a Context, and a ResultCallback built
 * from an ActivityResultHelper over that activity.
 */
package com.lanrelin.app.jiangtan.framework.di;

import android.app.Activity;
import android.content.Context;

import com.lanrelin.app.jiangtan.framework.helper.ActivityResultHelper;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Context getContext() {
        return activity;
    }

    /**
     * Calls ActivityResultHelper.create on every invocation, because
     * ActivityModule_ProvideComponentFactory keeps no result and each of its get() calls lands
     * here again.
     */
    ResultCallback getActivityComponent() {
        return ActivityResultHelper.create(activity).createCallback();
    }
}
