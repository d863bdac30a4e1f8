/*
 * Keeps one task's outcome under lock and hands it to listeners held in a ListenerQueue. Each
 * setter stores the outcome and marks the task complete inside the lock, then flushes the queue
 * outside it. A listener added later is flushed at once through notifyListeners, so it runs
 * whether it was added before or after completion.
 */
package app.tasks;

/**
 * A task: finishes once with a result, an exception or a cancellation, and then calls its
 * listeners.
 */
public final class TaskImpl {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A cancelled task, a failed task or one not yet complete is not successful, even when
            // result holds a value.
            return complete && !canceled && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The listener is called on the main thread once the task has succeeded. */
    public final TaskImpl addOnSuccessListener(SuccessListener listener) {
        // Enqueued before notifyListeners checks complete, so a listener added after the task
        // finished is still called.
        listeners.enqueue(new TaskContinuation(new MainThreadExecutor(), listener));
        notifyListeners();
        return this;
    }

    public final void setResult(Object result) {
        synchronized (lock) {
            this.result = result;
            complete = true;
        }
        listeners.flush(this);
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            this.exception = exception;
            complete = true;
        }
        listeners.flush(this);
    }

    public final void setCanceled() {
        synchronized (lock) {
            canceled = true;
            complete = true;
        }
        listeners.flush(this);
    }

    /** Calls the waiting listeners if the task is already done. */
    public final void notifyListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
