/*
 * Callback interface for the cancelled outcome; TypedRunnable code 12 calls it.
 */
package app.tasks;

/**
 * Told that a task was cancelled.
 */
public interface CancelListener {
    void onCanceled();
}
