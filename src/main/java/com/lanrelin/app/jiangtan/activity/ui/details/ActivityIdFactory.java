/*
 * Supplies the activity id held by an ActivityIdHolder to Dagger.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityIdFactory implements Factory<String> {
    private final ActivityIdHolder holder;

    public ActivityIdFactory(ActivityIdHolder holder) {
        assert holder != null;
        this.holder = holder;
    }

    public static Factory<String> create(ActivityIdHolder holder) {
        return new ActivityIdFactory(holder);
    }

    public String provideActivityId() {
        // A null id, such as one from an intent without an "id" extra, throws NullPointerException
        // here instead of reaching the view model.
        return Preconditions.checkNotNull(holder.getId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideActivityId();
    }
}
