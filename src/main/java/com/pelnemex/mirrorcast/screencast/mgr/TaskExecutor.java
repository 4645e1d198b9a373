package com.pelnemex.mirrorcast.screencast.mgr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's worker threads: a shared pool, and single threads by name (a shut-down one is replaced). */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final Map<String, ExecutorService> NAMED = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public static synchronized ExecutorService getExecutor(String name) {
        ExecutorService executor = NAMED.get(name);
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
            NAMED.put(name, executor);
        }
        return executor;
    }

    public static ExecutorService getBackgroundExecutor() {
        return getExecutor("background");
    }

    public static ExecutorService getDefaultExecutor() {
        return getExecutor("default");
    }
}
