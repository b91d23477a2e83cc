package com.ZalveVel.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on a pool of named background threads, and hands results to the main thread.
 */
public class BackgroundTasksHelper {
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BackgroundTasksHelper(int poolSize, String name) {
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(poolSize, r -> new Thread(r, name + ".task" + count.incrementAndGet()));
    }

    public void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    public void runOnUI(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void runOnUIDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Ends the background threads and drops what is still waiting for the main thread.
     */
    public void stop() {
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
