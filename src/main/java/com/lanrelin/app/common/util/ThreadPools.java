/*
 * Three shared executors with different sizing. All of them create named daemon threads through
 * NamedThreadFactory, so these threads do not hold up JVM exit.
 */
package com.lanrelin.app.common.util;

import android.support.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    /**
     * Three core threads with an unbounded queue: tasks beyond three wait in line. Because of
     * allowCoreThreadTimeOut below, threads that sit idle for 60 seconds exit.
     */
    public static final ThreadPoolExecutor lowPriorityExecutor =
            new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory("low"));

    /**
     * No core threads and a SynchronousQueue, so each task goes to an idle thread or to a new one.
     * The pool grows with load and shrinks after 60 idle seconds.
     */
    public static final ThreadPoolExecutor highPriorityExecutor =
            new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new NamedThreadFactory("high"));

    public static final ThreadPoolExecutor balanceExecutor;

    static {
        lowPriorityExecutor.allowCoreThreadTimeOut(true);

        int maxNumThreads = Runtime.getRuntime().availableProcessors();
        // Sized from the CPU count. With 4 processors, the core size is 4 and the maximum is 4 * 2
        // + 1 = 9.
        int corePoolSize = maxNumThreads;
        int maximumPoolSize = maxNumThreads * 2 + 1;
        long keepAliveTime = 0L;

        balanceExecutor = new ThreadPoolExecutor(corePoolSize,
                maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("balance"));
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private AtomicInteger threadCounter = new AtomicInteger();

        private final String threadNamePrefix;

        public NamedThreadFactory(String threadNamePrefix) {
            this.threadNamePrefix = threadNamePrefix;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // The counter belongs to each factory and starts at 0, so names run
            // "low-pool-thread-0", "low-pool-thread-1", and so on.
            Thread thread = new Thread(r, threadNamePrefix + "-pool-thread-" + threadCounter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
