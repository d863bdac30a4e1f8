/*
 * Callback interface; ListenerRunnable code 12 calls it with the finished task.
 */
package app.tasks;

/**
 * Told about a task once it has finished, whatever the outcome.
 */
public interface CompleteListener {
    void onComplete(TaskImpl task);
}
