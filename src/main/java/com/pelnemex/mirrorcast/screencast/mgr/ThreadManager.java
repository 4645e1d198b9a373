package com.pelnemex.mirrorcast.screencast.mgr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/** A named worker thread that is prepared before use. */
public class ThreadManager {
    private static final Map<String, ThreadManager> THREADS = new ConcurrentHashMap<>();
    private final String name;
    private ExecutorService executor;

    private ThreadManager(String name) {
        this.name = name;
    }

    public static ThreadManager get(String name) {
        return THREADS.computeIfAbsent(name, ThreadManager::new);
    }

    public synchronized void prepare() {
        executor = TaskExecutor.getExecutor(name);
    }

    public synchronized void execute(Runnable task) {
        executor.execute(task);
    }
}
