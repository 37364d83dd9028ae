/*
 * Holds the int given to its constructor; the fragment passes its status code here, and
 * FragmentPositionFactory exposes it.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

public class FragmentPositionModule {

    private int position;

    public FragmentPositionModule(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
