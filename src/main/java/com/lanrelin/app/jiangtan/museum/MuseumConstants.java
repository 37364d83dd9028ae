package com.lanrelin.app.jiangtan.museum;

/**
 * Holder for a single static constant; it has no instance state.
 */
public class MuseumConstants {
    public static final int DEFAULT_VALUE = 1;
}
