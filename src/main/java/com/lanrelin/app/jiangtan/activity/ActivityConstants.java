package com.lanrelin.app.jiangtan.activity;

public class ActivityConstants {

  /**
   * As a compile-time constant this is inlined into callers, so changing it means recompiling
   * every user.
   */
  public static final int TYPE_DEFAULT = 7;
}
