/*
 * Checks DateUtils.formatRelativeTime on the current time and on earlier days: HH:mm for now, "昨天"
 * for one day back, and MM-dd for two days back and for the same date a year back.
 */
package com.lanrelin.app.jiangtan.zone.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtilsTest {
    /**
     * Each calendar is first written as a string with utcDateTimeFormat.get(), so
     * formatRelativeTime is tested on text in that format.
     */
    private static String label(Calendar local) {
        return DateUtils.formatRelativeTime(DateUtils.utcDateTimeFormat.get().format(local.getTime()));
    }

    @Test
    public void labelsTodayYesterdayAndOlderDays() {
        Calendar c = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("HH:mm", Locale.US).format(c.getTime()), label(c));
        c.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天", label(c));
        c.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals(new SimpleDateFormat("MM-dd", Locale.US).format(c.getTime()), label(c));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("MM-dd", Locale.US).format(lastYear.getTime()), label(lastYear));
    }
}
