/*
 * Ties a listener to an executor so that, when a task finishes, work for that listener is posted
 * there. Each constructor fixes type and the kind of listener: 0 cancel, 1 completion, 2 failure,
 * 3 success, and 4 a TaskJob and TaskImpl pair. onTaskDone filters by outcome and checks under
 * lock that a listener is held. It then posts a TypedRunnable or a ListenerRunnable whose code
 * identifies the branch. The three outcome methods forward into the type-4 TaskImpl.
 */
package app.tasks;

import dispatch.ListenerRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import jobs.TaskJob;

import work.TypedRunnable;

/**
 * Dispatches a finished task to a listener on an executor; the type code selects which outcome
 * the listener is interested in.
 */
public final class TaskContinuation implements TaskCallback,
        SuccessListener, FailureListener, CancelListener {

    /**
     * A private monitor for types 0 to 3; type 4 stores its TaskJob here instead.
     */
    public final Object lock;
    public final Object listener;
    public final Executor executor;
    public final int type;

    public TaskContinuation(DirectExecutor executor, CancelListener listener) {
        this.type = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskContinuation(Executor executor, CompleteListener listener) {
        this.type = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskContinuation(Executor executor, FailureListener listener) {
        this.type = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskContinuation(Executor executor, SuccessListener listener) {
        this.type = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Type 4 keeps the TaskJob in lock and the TaskImpl in listener, and its branch in onTaskDone
     * posts on every outcome.
     */
    public TaskContinuation(final ExecutorService executor, final TaskJob lock,
                     final TaskImpl listener) {
        this.type = 4;
        this.executor = executor;
        this.lock = lock;
        this.listener  = listener;
    }


    @Override
    public final void onTaskDone(TaskImpl task) {
        Executor executor;
        Object listener;
        switch(this.type) {
            case 0:
                // Acts only on cancelled tasks; successes and failures are ignored.
                if (task.canceled) {
                    // The listener is read under lock, but the post comes after the lock is
                    // released, so even an inline executor never runs the job while this monitor
                    // is held.
                    synchronized (this.lock) {
                        if ((CancelListener)this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TypedRunnable(12, this));
                }
                break;
            case 1:
                executor = this.executor;
                listener = this.lock;
                synchronized(listener) {
                    if ((CompleteListener)this.listener == null) {
                        return;
                    }
                }
                // Type 1 posts on every outcome, cancellation included.
                ListenerRunnable runnable = new ListenerRunnable(this, task, 12, false);
                executor.execute(runnable);
                break;
            case 2:
                // Failure here means neither successful nor cancelled, so a cancelled task never
                // reaches the failure listener.
                if (!task.isSuccessful() && !task.canceled) {
                    executor = this.executor;
                    listener = this.lock;
                    synchronized(listener) {
                        if ((FailureListener)this.listener == null) {
                            return;
                        }
                    }
                    ListenerRunnable failureRunnable = new ListenerRunnable(this, task, 13, false);
                    executor.execute(failureRunnable);
                }
                break;
            case 3:
                // Only successful tasks reach the success listener.
                if (task.isSuccessful()) {
                    executor = this.executor;
                    listener = this.lock;
                    synchronized(listener) {
                        if ((SuccessListener)this.listener == null) {
                            return;
                        }
                    }
                    ListenerRunnable successRunnable = new ListenerRunnable(this, task, 14, false);
                    executor.execute(successRunnable);
                }
                break;
            default:
                executor = this.executor;
                // Type 4 has no outcome filter and no listener check.
                ListenerRunnable defaultRunnable = new ListenerRunnable(this, task, 15, false);
                executor.execute(defaultRunnable);
        }
    }

    /**
     * These three casts rely on listener being a TaskImpl, as the type-4 constructor ensures. Each
     * copies one outcome onto that task.
     */
    @Override
    public void onCanceled() {
        ((TaskImpl)this.listener).setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        ((TaskImpl)this.listener).setException(exception);
    }

    @Override
    public void onSuccess(Object o) {
        ((TaskImpl)this.listener).setResult(o);
    }
}
