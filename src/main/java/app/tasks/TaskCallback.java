/*
 * Single-method entry that ListenerQueue.flush calls with the finished task.
 */
package app.tasks;

/**
 * An entry of a task's listener queue, called once the task is done.
 */
public interface TaskCallback {
    void onTaskDone(TaskImpl task);
}
