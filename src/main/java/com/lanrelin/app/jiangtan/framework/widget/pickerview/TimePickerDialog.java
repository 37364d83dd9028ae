/*
 * A DialogFragment that builds one NumberPicker per calendar field from a Builder's settings and
 * keeps a shared Calendar in step with them. The Builder reaches the fragment only through
 * build(), as a plain field, so an instance without it is dismissed in onCreate. Each wheel change
 * runs readPickers, which rewrites the calendar and resizes the day wheel. OK clamps the
 * calendar's time into the allowed range once more and passes it to the callback.
 */
package com.lanrelin.app.jiangtan.framework.widget.pickerview;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lanrelin.app.jiangtan.framework.widget.pickerview.data.Type;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Picks a date, or a date and time, between a minimum and a maximum and hands it to the callback. */
public class TimePickerDialog extends DialogFragment {
    /**
     * Calendar fields in wheel order; index i here matches index i of pickers, texts, lows and
     * highs, and readPickers relies on 0, 1 and 2 being year, month and day.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * The selection being edited: wheel listeners write it and the OK button reads it.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final List<NumberPicker> pickers = new ArrayList<>();
    /**
     * Set only by Builder.build, so it is null after the system re-creates the fragment.
     */
    private Builder config;

    public interface OnDateSetListener {
        /**
         * Receives epoch milliseconds, already clamped to the builder's minimum and maximum.
         */
        void onDateSet(TimePickerDialog dialog, long millseconds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without its builder, so with no callback: it closes instead.
        if (config == null) {
            // With showsDialog off, the fragment does not call onCreateDialog, which would read
            // the null config.
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Starts from the current time clamped into the range, so a current time past max opens
        // the wheels on max.
        calendar.setTimeInMillis(Math.max(config.minMillis, Math.min(config.maxMillis, config.currentMillis)));
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance();
        min.setTimeInMillis(config.minMillis);
        max.setTimeInMillis(config.maxMillis);
        String[] texts = {config.yearText, config.monthText, config.dayText, config.hourText, config.minuteText};
        // Months are zero-based in Calendar, hence 0 to 11. Only the year wheel is bounded by min
        // and max; other wheels can pass them, which is why OK clamps again.
        int[] lows = {min.get(Calendar.YEAR), 0, 1, 0, 0};
        // The day limit is the starting month's length; readPickers updates it when year or month
        // change.
        int[] highs = {max.get(Calendar.YEAR), 11, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER);
        pickers.clear();
        // Type ALL gives five wheels, any other type three.
        for (int i = 0; i < (config.type == Type.ALL ? 5 : 3); i++) {
            NumberPicker picker = new NumberPicker(getContext());
            // Only the month wheel displays value + 1: stored 0 reads as 1 followed by the month
            // text.
            final int shift = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            final String text = texts[i];
            picker.setFormatter(value -> (value + shift) + text);
            picker.setMinValue(lows[i]);
            picker.setMaxValue(highs[i]);
            picker.setValue(calendar.get(FIELDS[i]));
            picker.setWrapSelectorWheel(config.cyclic);
            // Any wheel change re-reads every wheel, so the calendar follows the visible values.
            picker.setOnValueChangedListener((p, oldValue, newValue) -> readPickers());
            // NumberPicker gained setTextColor and setTextSize in API 29; older devices keep
            // default styling. textSize counts as sp, scaled by scaledDensity.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(config.selectedTextColor);
                picker.setTextSize(config.textSize * getResources().getDisplayMetrics().scaledDensity);
            }
            pickers.add(picker);
            layout.addView(picker);
        }
        // Cancel has no listener and only closes; OK reports a time past max as max.
        return new AlertDialog.Builder(getContext())
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> config.callback.onDateSet(this,
                        Math.max(config.minMillis, Math.min(config.maxMillis, calendar.getTimeInMillis()))))
                .create();
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, and AlertDialog buttons exist only after that, so the
        // colouring has to follow this call.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE).setTextColor(config.themeColor);
        ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_NEGATIVE).setTextColor(config.normalTextColor);
    }

    /** Copies the pickers into the calendar, first keeping the day within the chosen month. */
    private void readPickers() {
        // The day is read before year and month change, since it may exceed the new month's
        // length.
        int day = pickers.get(2).getValue();
        // Day 1 first keeps Calendar from rolling over: a 31st moved to February would otherwise
        // land in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, pickers.get(0).getValue());
        calendar.set(Calendar.MONTH, pickers.get(1).getValue());
        // A leap-year February gives 29, so a day wheel at 31 ends as day 29.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // NumberPicker lowers its value when it is above the new maximum, keeping the wheel and
        // calendar equal.
        pickers.get(2).setMaxValue(maxDay);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
        // Hour and minute wheels exist only for type ALL; with three wheels this loop does
        // nothing.
        for (int i = 3; i < pickers.size(); i++) calendar.set(FIELDS[i], pickers.get(i).getValue());
    }

    /**
     * The same object becomes the dialog's config, so changes made after build still reach that
     * dialog.
     */
    public static class Builder {
        private OnDateSetListener callback;
        /**
         * Suffixes appended to each wheel value; empty leaves bare numbers.
         */
        private String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        private boolean cyclic = true;
        private long minMillis;
        /**
         * 10 * 365 * 24 * 3600 is 315,360,000 and fits an int; multiplying by 1000L turns it into
         * a long before it can overflow.
         */
        private long maxMillis = System.currentTimeMillis() + 10 * 365 * 24 * 3600 * 1000L;
        /**
         * Taken when the Builder is created, not when the dialog opens.
         */
        private long currentMillis = System.currentTimeMillis();
        private Type type = Type.ALL;
        private int themeColor, normalTextColor, selectedTextColor;
        private int textSize = 16;

        public Builder setCallback(OnDateSetListener callback) { this.callback = callback; return this; }

        public Builder setYearText(String text) { yearText = text; return this; }

        public Builder setMonthText(String text) { monthText = text; return this; }

        public Builder setDayText(String text) { dayText = text; return this; }

        public Builder setHourText(String text) { hourText = text; return this; }

        public Builder setMinuteText(String text) { minuteText = text; return this; }

        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }

        public Builder setMinMillis(long millis) { minMillis = millis; return this; }

        public Builder setMaxMillis(long millis) { maxMillis = millis; return this; }

        public Builder setCurrentMillis(long millis) { currentMillis = millis; return this; }

        public Builder setType(Type type) { this.type = type; return this; }

        public Builder setThemeColor(int color) { themeColor = color; return this; }

        public Builder setWheelItemTextNormalColor(int color) { normalTextColor = color; return this; }

        public Builder setWheelItemTextSelectedColor(int color) { selectedTextColor = color; return this; }

        public Builder setWheelItemTextSize(int size) { textSize = size; return this; }

        /**
         * Config travels by reference, not through saved arguments, so a re-created fragment lacks
         * it.
         */
        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
