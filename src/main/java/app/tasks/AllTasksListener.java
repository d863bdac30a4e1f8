/*
 * Gathers the outcomes of a fixed set of tasks into one task source. Each callback bumps its
 * counter under lock and then calls checkComplete. That call settles taskSource once the three
 * counters add up to totalCount. A failure outranks a cancellation, and a cancellation outranks
 * success.
 */
package app.tasks;

import java.util.ConcurrentModificationException;
import java.util.concurrent.ExecutionException;

/**
 * Counts the outcomes of a fixed number of tasks and completes the task source once all of them
 * have finished, failing it if any task failed and cancelling it if any was cancelled.
 */
public final class AllTasksListener implements SuccessListener, FailureListener, CancelListener {
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskImpl taskSource;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception exception;
    public boolean cancelled;

    public AllTasksListener(int totalCount, TaskImpl taskSource) {
        this.totalCount = totalCount;
        this.taskSource = taskSource;
    }

    /**
     * Callers must hold lock, as the three callbacks do. Example: totalCount 3 with one success,
     * one failure and one cancel settles an ExecutionException "1 out of 3 underlying tasks
     * failed". Any extra callback pushes the sum past totalCount, so taskSource is never settled
     * twice.
     */
    public final void checkComplete() {
        if (successCount + failureCount + cancelCount == totalCount) {
            if (exception != null) {
                taskSource.setException(
                        new ExecutionException(failureCount + " out of " + totalCount
                                + " underlying tasks failed", exception));
            } else if (cancelled) {
                taskSource.setCanceled();
            } else {
                taskSource.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled()
    {
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            failureCount++;
            // Only the latest failure is kept as the cause.
            exception = e;
            checkComplete();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (lock) {
            successCount++;
            checkComplete();
        }
    }
}
