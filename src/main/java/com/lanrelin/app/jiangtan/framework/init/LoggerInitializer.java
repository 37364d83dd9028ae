package com.lanrelin.app.jiangtan.framework.init;

import android.content.Context;

import com.c.a.d_2;
import com.c.a.e_2;

public class LoggerInitializer implements Initializer {
  /**
   * Debug picks d_2.FULL and release picks d_2.NONE, both under the tag "Logger".
   */
  @Override public void init(Context context, boolean debug) throws Exception {
    e_2
        .a("Logger")
        .a(debug ? d_2.FULL : d_2.NONE);
  }
}
