package com.lanrelin.app.jiangtan.museum;

/**
 * Holder for a single static constant; it has no instance state.
 */
public class MuseumConstants {
    /** Data-binding id of OrderViewModel's accounts property. */
    public static final int ACCOUNTS = 1;
}
