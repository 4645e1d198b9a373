package com.pelnemex.dlnasender.manager;

/**
 * Runs the SDK's background jobs, each on a thread of its own named after the job.
 */
public class TaskManager {
    private final String name;

    private TaskManager(String name) {
        this.name = name;
    }

    public static TaskManager create(String name) {
        return new TaskManager(name);
    }

    public void execute(Runnable task) {
        new Thread(task, name).start();
    }
}
