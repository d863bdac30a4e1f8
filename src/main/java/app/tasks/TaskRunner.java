/*
 * Schedules a continuation once a task finishes and relays outcomes into completionSource. Type 0
 * runs inline through DirectExecutor mode 0, and type 1 runs on a supplied executor. onTaskDone
 * posts a ListenerRunnable with code 10 or 11. The three outcome methods copy a cancel, a failure
 * or a result onto completionSource.
 */
package app.tasks;

import dispatch.ListenerRunnable;


import java.util.concurrent.Executor;

/**
 * Runs a continuation on an executor once a task is done and forwards its outcome to a task source.
 */
public final class TaskRunner implements TaskCallback,
        SuccessListener, FailureListener, CancelListener {

    public final Executor executor;
    public final TaskImpl completionSource;
    public final ContinuationFunction callable;
    public final int type;

    public TaskRunner(ContinuationFunction callable, TaskImpl completionSource) {
        this.type = 0;
        // Mode 0 means the continuation runs on the thread that calls onTaskDone.
        this.executor = new DirectExecutor(0);
        this.callable = callable;
        this.completionSource = completionSource;
    }

    public TaskRunner(Executor executor, ContinuationFunction callable, TaskImpl completionSource) {
        this.type = 1;
        this.executor = executor;
        this.callable = callable;
        this.completionSource = completionSource;
    }

    @Override
    public final void onTaskDone(TaskImpl task) {
        Executor executor;
        switch(this.type) {
            case 0:
                executor = this.executor;
                // Every outcome is posted; there is no filtering and no listener check here.
                ListenerRunnable runnable = new ListenerRunnable(this, task, 10, false);
                executor.execute(runnable);
                break;
            default:
                executor = this.executor;
                runnable = new ListenerRunnable(this, task, 11, false);
                executor.execute(runnable);
                break;
        }
    }

    @Override
    public void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public void onSuccess(Object o) {
        this.completionSource.setResult(o);
    }
}
