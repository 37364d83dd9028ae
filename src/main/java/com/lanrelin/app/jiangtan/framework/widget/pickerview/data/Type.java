package com.lanrelin.app.jiangtan.framework.widget.pickerview.data;

/** The fields a TimePickerDialog offers: ALL is year to minute. */
public enum Type {
    ALL, YEAR_MONTH_DAY
}
