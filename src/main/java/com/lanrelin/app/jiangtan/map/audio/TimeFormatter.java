/*
 * Formats milliseconds as zero-padded minutes:seconds, e.g. 125000 gives "02:05" and 3725000 gives
 * "62:05".
 */
package com.lanrelin.app.jiangtan.map.audio;

public class TimeFormatter {

    public static String formatTime(int time) {
        int maxSec = time / 1000;
        int min = maxSec / 60;
        int sec = maxSec - min * 60;
        return (min < 10 ? ("0" + min) : ("" + min)) + ":" +
                (sec < 10 ? ("0" + sec) : ("" + sec));
    }

}
