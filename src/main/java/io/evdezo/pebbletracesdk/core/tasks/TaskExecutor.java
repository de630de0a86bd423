package io.evdezo.pebbletracesdk.core.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the SDK's tasks one at a time, in order, on a background thread. While paused, tasks wait
 * in a queue and run on resume.
 */
public class TaskExecutor {

    private final ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "evdezo-tasks");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<Runnable>();
    private boolean paused;

    public void execute(Runnable task) {
        enqueue(task);
    }

    public synchronized void enqueue(Runnable task) {
        if (paused) {
            waiting.add(task);
        } else {
            service.execute(task);
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        while (!waiting.isEmpty()) {
            service.execute(waiting.poll());
        }
    }

    public synchronized boolean isPaused() {
        return paused;
    }
}
