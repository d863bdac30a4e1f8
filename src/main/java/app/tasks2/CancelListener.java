package app.tasks2;

/**
 * Told that a task was cancelled.
 */
public interface CancelListener {
    void onCanceled();
}
