/*
 * Carries the activity id read from the intent into the Dagger graph.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

public class ActivityIdHolder {

    private String id;

    public ActivityIdHolder(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
