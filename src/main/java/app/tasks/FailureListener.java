/*
 * Callback interface; ListenerRunnable code 13 passes it the task's stored exception.
 */
package app.tasks;

/**
 * Failure listener of a task: told the exception of a task that failed.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
