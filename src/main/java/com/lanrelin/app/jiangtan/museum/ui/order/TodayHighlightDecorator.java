/*
 * Colours the current day's number in a MaterialCalendarView: the calendar asks shouldDecorate for
 * each day and applies decorate only to the day that matches today.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.museum.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TodayHighlightDecorator implements DayViewDecorator {

  private MaterialCalendarView calendarView;

  public TodayHighlightDecorator(MaterialCalendarView calendarView) {
    this.calendarView = calendarView;
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    // today() is read on each call rather than stored, so no date is fixed when the decorator is
    // built.
    return day.equals(CalendarDay.today());
  }

  @Override
  public void decorate(DayViewFacade view) {
    // The colour is looked up through the application instance, so decorate needs no view context
    // of its own.
    view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getInstance(),
        R.color.oringe)));
  }
}
