/*
 * Turns server timestamps into short feed labels. formatRelativeTime parses text as UTC yyyy-MM-dd
 * HH:mm:ss and judges it against the device's default zone. The same local day gives HH:mm, the
 * previous local day gives 昨天 through isYesterday, anything else gives MM-dd, and text that cannot
 * be parsed gives Unknown. Formats and the calendar are held per thread because SimpleDateFormat
 * and Calendar are not thread-safe. Because get() resets the formats to UTC, any zone change must
 * come after get().
 */
package com.lanrelin.app.jiangtan.zone.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    // Each get() resets the cached format's time zone to UTC
    public static final ThreadLocal<SimpleDateFormat> utcDateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        // Each thread lazily gets its own instance through initialValue, and SimpleDateFormat
        // state is never shared across threads.
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            SimpleDateFormat utcFormat = super.get();
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcFormat;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * Same pattern and UTC reset as utcDateTimeFormat, but a separate per-thread instance;
     * formatRelativeTime parses server text with this one.
     */
    public static final ThreadLocal<SimpleDateFormat> utcDateTimeParser = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            SimpleDateFormat utcFormat = super.get();
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcFormat;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * Two-digit month and day only; formatRelativeTime uses it both to compare calendar days and
     * as its fallback output.
     */
    public static final ThreadLocal<SimpleDateFormat> monthDayFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM-dd", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            SimpleDateFormat utcFormat = super.get();
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcFormat;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    public static final ThreadLocal<SimpleDateFormat> hourMinuteFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("HH:mm", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            SimpleDateFormat utcFormat = super.get();
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcFormat;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * Per-thread UTC calendar used only to read the current instant; the Date it yields is an
     * absolute moment, so its zone does not affect later formatting.
     */
    public static final ThreadLocal<Calendar> utcCalendar = new ThreadLocal<Calendar>() {
        protected Calendar createCalendar() {
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
            return cal;
        }

        @Override
        protected Calendar initialValue() {
            return createCalendar();
        }
    };

    /**
     * 根据时间格式化文本
     */
    public static String formatRelativeTime(final String utcDateTimeText) {
        final Date date = parseDate(utcDateTimeText, utcDateTimeParser.get());

        if (date == null) {
            return "Unknown";
        } else {
            // The thread-local calendar keeps whatever time it last held, so it must be set to the
            // current millis on every call.
            final Calendar nowCalendar = utcCalendar.get();
            nowCalendar.setTimeInMillis(System.currentTimeMillis());
            final Date now = nowCalendar.getTime();
            SimpleDateFormat monthDayFormat = DateUtils.monthDayFormat.get();
            SimpleDateFormat hourMinuteFormat = DateUtils.hourMinuteFormat.get();
            // These lines must follow get(), which has just reset both formats to UTC; the
            // instances then stay in the default zone until the next get() on this thread.
            monthDayFormat.setTimeZone(TimeZone.getDefault());
            hourMinuteFormat.setTimeZone(TimeZone.getDefault());
            // When the local date matches today's, only the time is shown, for example "14:05".
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            // Matching MM-dd text in the local zone matches the day but not the year, so the year
            // is checked as well. For example, 23:30 UTC seen in a UTC+8 zone is 07:30 on the next
            // local day and is compared against that day.
            if (monthDayFormat.format(now).equals(monthDayFormat.format(date))
                    && dateCalendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                return hourMinuteFormat.format(date);
            } else if (isYesterday(date)) {
                return "昨天";
            } else {
                // Reached for dates older than yesterday, for later local days, and for the same
                // month and day in another year; the result carries no year.
                return monthDayFormat.format(date);
            }
        }
    }

    /**
     * 尝试将时间字符串按照给定的{@code dateFormat}格式转换成{@link Date}
     */
    public static Date parseDate(String utcDateTimeText, SimpleDateFormat dateFormat) {
        // Returns null instead of throwing on ParseException, so callers check for null; the
        // format passed in decides both the pattern and the time zone.
        try {
            return dateFormat.parse(utcDateTimeText);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 判断这个时间是否是昨天
     */
    public static boolean isYesterday(Date dateNeedDisplay) {
        // A fresh SimpleDateFormat uses the default zone, so this text is the date's local
        // wall-clock time.
        String sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(dateNeedDisplay);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        Calendar dateCal = Calendar.getInstance();
        Date currentTime = null;
        // Parsing the full text with a date-only pattern reads just the leading yyyy-MM-dd and
        // ignores the rest, which gives local midnight of that day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            currentTime = dateFormat.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateCal.setTime(currentTime);
        // Adding one day and then matching today's year and day of year means the date was
        // yesterday; Calendar rolls the year over, so the last day of a year plus one becomes day
        // 1 of the next year.
        dateCal.add(Calendar.DAY_OF_YEAR, 1);
        return dateCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && dateCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
    }
}
