package com.lanrelin.app.jiangtan.framework.init;

import android.content.Context;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class LoggerInitializer implements Initializer {
  /**
   * Debug picks LogLevel.FULL and release picks LogLevel.NONE, both under the tag "Logger".
   */
  @Override public void init(Context context, boolean debug) throws Exception {
    Logger
        .init("Logger")
        .logLevel(debug ? LogLevel.FULL : LogLevel.NONE);
  }
}
