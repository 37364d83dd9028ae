/*
 * Carries the list type that the fragment reads from its arguments.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

public class ListTypeModule {
    int type;

    public ListTypeModule(int type) {
        this.type = type;
    }

    int getType() {
        return type;
    }
}
