package com.lanrelin.app.jiangtan.activity;

public class ActivityConstants {

  /**
   * Data-binding id of ActivityDetailsViewModel's activity property. As a compile-time constant
   * this is inlined into callers, so changing it means recompiling every user.
   */
  public static final int ACTIVITY = 7;
}
