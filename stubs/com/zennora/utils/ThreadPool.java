// Stand-in for the maker's utils library (not served): one shared cached executor.
package com.zennora.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool {

    private static final AtomicInteger COUNT = new AtomicInteger();

    // Daemon threads, so idle workers never keep the process alive.
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadPool-" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadPool() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
