/*
 * Runs the app's start-up work in two groups. Initializers added as sync run one after another on
 * the main thread inside initAll; async ones then run together on the low-priority pool. The lists
 * are read only in initAll, so registration through addInitializer has to happen before it. The
 * constructor seeds the sync list with one entry that sends otherwise unhandled RxJava errors to
 * Logger, so that entry runs before any added sync initializer.
 */
package com.lanrelin.app.jiangtan.framework.init;

import android.content.Context;
import android.os.Looper;

import io.reactivex.Flowable;

import com.orhanobut.logger.Logger;
import com.lanrelin.app.common.util.ThreadPools;

import java.util.ArrayList;
import java.util.List;

/**
 * description：初始化管理器
 * 
 */

public class InitManager {

  /**
   * Set from a pool thread once every async initializer has finished without error, hence
   * volatile.
   */
  private volatile boolean initialized;

  private List<Initializer> asyncInitializers;
  private List<Initializer> syncInitializers;

  public InitManager() {
    asyncInitializers = new ArrayList<>();
    syncInitializers = new ArrayList<>();
    // 同步初始化时注册全局的Rx异常处理
    syncInitializers.add((context, debug) -> io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> Logger.e(throwable, throwable.getMessage())));
  }

  public void initAll(Context context, boolean debug) {

    // 主线程调用
    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw new IllegalStateException("you have to call this on main thread");
    }

    // 同步初始化，在主线程执行。
    for (Initializer initializer : syncInitializers) {
      // A failing sync initializer is logged under its class name, and the rest still run.
      try {
        initializer.init(context, debug);
      } catch (Exception e) {
        String className = initializer.getClass().toString();
        Logger.e(e, className + "初始化失败");
      }
    }

    // 异步初始化
    Flowable.fromIterable(asyncInitializers).flatMap(
        initializer -> Flowable.fromCallable(() -> {
          // flatMap gives each init its own subscription on the pool, so they may run in parallel
          // and in any order. toList waits for all of them, and the first error ends the group
          // with initialized left false. With an empty async list the chain completes at once, and
          // initialized is set before initAll returns.
          initializer.init(context, debug);
          return true;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.lowPriorityExecutor)))
        .toList().ignoreElement()
        .doOnError(throwable -> Logger.e(throwable, "初始化失败"))
        .doOnComplete(() -> initialized = true)
        .subscribe();
  }

  /**
   * Defaults to the sync group.
   */
  public void addInitializer(Initializer initializer) {
    addInitializer(initializer, false);
  }

  public void addInitializer(Initializer initializer, boolean async) {
    if (async) {
      asyncInitializers.add(initializer);
    } else {
      syncInitializers.add(initializer);
    }
  }
}
