/*
 * Holds the TaskCallback entries of one TaskImpl and drains them in insertion order each time
 * flush is called.
 */
package app.tasks;

import java.util.ArrayDeque;

/**
 * A task's waiting listeners. Each is called once, when the task is done; those enqueued after
 * that are called at the next flush.
 */
public final class ListenerQueue {
    public final ArrayDeque<TaskCallback> queue = new ArrayDeque<>();

    public final void enqueue(TaskCallback callback) {
        synchronized (queue) {
            queue.add(callback);
        }
    }

    public final void flush(TaskImpl task) {
        while (true) {
            TaskCallback callback;
            synchronized (queue) {
                // Only the poll is locked and the callback runs outside the lock. A callback may
                // therefore enqueue more entries, and this same loop then calls them.
                callback = queue.poll();
            }
            if (callback == null) {
                return;
            }
            callback.onTaskDone(task);
        }
    }
}
