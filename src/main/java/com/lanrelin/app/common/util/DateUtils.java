/*
 * Hands out one SimpleDateFormat per thread for four fixed patterns, plus one Calendar per thread,
 * and offers two helpers that format a Date. Each ThreadLocal overrides get() so that its cached
 * instance has its time zone set back to UTC on every fetch. The helpers then change the zone on
 * that same instance, and the change lasts only until the thread's next get().
 */
package com.lanrelin.app.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * SimpleDateFormat keeps mutable state while it formats, so each thread gets its own instance.
     * The instance is built lazily by initialValue() through createFormat() on that thread's first
     * get().
     */
    public static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }

        // super.get() returns this thread's cached instance. Resetting the zone here undoes any
        // zone that format() or formatInTimeZone() set on an earlier call, and because get()
        // routes here, every caller sees UTC.
        public SimpleDateFormat getFormat() {
            SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    public static final ThreadLocal<SimpleDateFormat> COMPACT_DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        }

        public SimpleDateFormat getFormat() {
            SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }

        public SimpleDateFormat getFormat() {
            SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * 'Z' is a quoted literal and not a zone field, so the suffix is correct only because get()
     * forces UTC.
     */
    public static final ThreadLocal<SimpleDateFormat> ISO8601_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        }

        public SimpleDateFormat getFormat() {
            SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getFormat();
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * Calendar whose time zone is reset to GMT+0 on every get().
     */
    public static final ThreadLocal<Calendar> GMT_CALENDAR = new ThreadLocal<Calendar>() {
        protected Calendar createCalendar() {
            return Calendar.getInstance();
        }

        // There is one instance per thread, so fields that one caller sets stay in place for the
        // next caller on the same thread; only the zone is reset.
        public Calendar getCalendar() {
            Calendar calendar = super.get();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            return super.get();
        }

        @Override
        public Calendar get() {
            return getCalendar();
        }

        @Override
        protected Calendar initialValue() {
            return createCalendar();
        }
    };

    public static String format(Date date) {
        SimpleDateFormat format = DATE_TIME_FORMAT.get();
        // Overrides the UTC zone set by get(), so the text is in the device's default zone. The
        // next get() on this thread resets it.
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    public static String formatInTimeZone(Date date, TimeZone tz) {
        SimpleDateFormat format = DATE_FORMAT.get();
        // With a null zone, the UTC set by get() stays. For example, an instant at 23:30 UTC
        // formats as that UTC day, but with a UTC+2 zone it falls on the next day.
        if (tz != null) format.setTimeZone(tz);
        return format.format(date);
    }
}
