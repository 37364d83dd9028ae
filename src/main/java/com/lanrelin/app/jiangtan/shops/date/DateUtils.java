/*
 * Static helpers for colour alpha, word trimming and date text. Four per-thread SimpleDateFormat
 * holders and a per-thread UTC Calendar sit beside isYesterday and formatRelativeDate, which turns
 * a Date into a clock time, a yesterday label or a month-day string. Each format holder resets its
 * zone to UTC on every get(), so a caller that wants another zone must set it after get() and
 * before formatting, as formatRelativeDate does. isYesterday builds its own formats and calendars
 * instead of using the shared holders.
 */
package com.lanrelin.app.jiangtan.shops.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Keeps the low 24 RGB bits of color and puts alpha, scaled to 0..255, in the top byte; alpha
     * below 0 or above 1 throws. Example: alpha 0.5 gives (int)(255 * 0.5) = 127, so bits 24-31
     * become 0x7F.
     */
    public static int withAlpha(int color, float alpha) {
        if (alpha < 0 || alpha > 1) {
            throw new IllegalArgumentException("alpha" + alpha + "out of range(0-100)");
        }
        return  ((int) (0xFF * alpha) << 24) | (0x00FFFFFF & color);
    }


    /**
     * Keeps at most the first two pieces split on single spaces and rejoins them with one space,
     * so "a b c" gives "a b". Runs of spaces yield empty pieces: "a  b" splits to "a", "" and "b",
     * and the result is "a ".
     */
    public static String firstTwoWords(String content){
        String[] strArray = content.split(" ");
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < Math.min(2, strArray.length);i++){
            sb.append(strArray[i]+" ");
        }
        if(sb.length() > 0) { // 去除文字末尾的空格
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Every get() calls super.get(), which builds the format through initialValue on a thread's
     * first use, then forces the zone back to UTC. SimpleDateFormat is not thread-safe, hence one
     * instance per thread.
     */
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat= new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            final SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * Same pattern and UTC reset as dateTimeFormat, but a separate per-thread instance, so a zone
     * change on one does not reach the other.
     */
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormatAlt = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            final SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * formatRelativeDate sets this format's zone to the default after get(). It then uses the
     * output both to test whether two instants share a day and as the fallback label.
     */
    public static final ThreadLocal<SimpleDateFormat> monthDayFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM-dd", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            final SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * Used by formatRelativeDate for same-day comments, again with its zone switched to the
     * default after get().
     */
    public static final ThreadLocal<SimpleDateFormat> hourMinuteFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("HH:mm", Locale.US);
        }

        public SimpleDateFormat getUtcFormat() {
            final SimpleDateFormat format = super.get();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public SimpleDateFormat get() {
            return getUtcFormat();
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * Created in UTC on a thread's first get(). Unlike the format holders, get() is not
     * overridden, so a zone change made by a caller stays on that thread's instance.
     */
    public static final ThreadLocal<Calendar> utcCalendar = new ThreadLocal<Calendar>() {
        protected Calendar createCalendar() {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            return calendar;
        }

        protected Calendar initialValue() {
            return createCalendar();
        }
    };

    /**
     * Truncates the date to local midnight by formatting it with the full pattern and reparsing it
     * with "yyyy-MM-dd", which stops after the day. It then adds one day and checks whether that
     * matches today's year and day-of-year in the default zone. Example: day 365 of a non-leap
     * year becomes day 1 of the next year, which matches only when today is that year's first day.
     */
    public static boolean isYesterday(Date date){
        String postTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US).format(date);
        Calendar todayTime = Calendar.getInstance();
        todayTime.setTime(new Date(System.currentTimeMillis()));
        Calendar postCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        Date postDate = null;
        try {
            postDate = dateFormat.parse(postTime);
        } catch (ParseException e){
            e.printStackTrace();
        }
        postCalendar.setTime(postDate);
        // 发帖日期的后一天，跨年时同样正确
        postCalendar.add(Calendar.DAY_OF_YEAR, 1);
        //当前年
        int yearNow = todayTime.get(Calendar.YEAR);
        //发帖后一天的年
        int yearPost = postCalendar.get(Calendar.YEAR);
        int postDayInYear = postCalendar.get(Calendar.DAY_OF_YEAR);
        int todayDayInYear = todayTime.get(Calendar.DAY_OF_YEAR);
        // Checking the year first keeps day 40 of one year from matching day 40 of another.
        if(yearNow == yearPost){
            int dayNum = postDayInYear - todayDayInYear;
            if(dayNum == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the device's default time zone to the common formatter, so the output follows local
     * time rather than UTC.
     */
    public static String formatDate(Date date) {
        // 显示本地时间
        TimeZone tz = TimeZone.getDefault();
        return com.lanrelin.app.common.util.DateUtils.formatInTimeZone(date, tz);
    }
    
    /**
     * A null date gives "Unknown". If now and date give the same MM-dd text in the default zone,
     * the result is HH:mm; else if isYesterday holds, the yesterday label; else MM-dd. Only month
     * and day are compared, not the year.
     */
    public static String formatRelativeDate(Date date) {
        if (date == null) {
            return "Unknown";
        }

        final Date now = new Date();
        final SimpleDateFormat monthDayFormat = DateUtils.monthDayFormat.get();
        final SimpleDateFormat hourMinuteFormat = DateUtils.hourMinuteFormat.get();

        // 显示本地时间
        TimeZone tz = TimeZone.getDefault();
        // Must come after get(): the holders reset the zone to UTC inside get(), so setting it
        // earlier would be undone.
        monthDayFormat.setTimeZone(tz);
        hourMinuteFormat.setTimeZone(tz);

        String prefix;
        if (monthDayFormat.format(now).equals(monthDayFormat.format(date))) {
            prefix = hourMinuteFormat.format(date);
        } else if(isYesterday(date)){
            prefix = "昨天";
        } else {
            prefix = monthDayFormat.format(date);
        }
        return prefix;
    }
}
