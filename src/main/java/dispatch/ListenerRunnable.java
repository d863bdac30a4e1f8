/*
 * Runs one step of task chaining for a finished TaskImpl, with code choosing how owner is cast.
 * Listener codes pass the task's exception or result straight on. Continuation codes run a
 * function or TaskJob that returns another task, and follow then forwards that task's outcome to
 * the owner's success, failure and cancel callbacks. An exception thrown by the function goes to
 * the owner's onFailure instead of escaping run.
 */
package dispatch;

import app.tasks.CancelListener;
import app.tasks.CompleteListener;
import app.tasks.DirectExecutor;
import app.tasks.SuccessListener;
import app.tasks.TaskContinuation;
import app.tasks.TaskImpl;
import app.tasks.TaskRunner;
import app.tasks.FailureListener;

import jobs.TaskJob;

/**
 * Hands a finished task to its continuation on the continuation's executor. Codes 10 and 11 run a
 * TaskRunner's function; 12 to 14 call a TaskContinuation's complete, failure or success
 * listener; 15 runs a TaskContinuation's job on the task's result.
 */
public final class ListenerRunnable implements Runnable {
    public final Object owner;
    public final TaskImpl task;
    public final int code;

    /**
     * The boolean is ignored.
     */
    public ListenerRunnable(Object owner, TaskImpl task, int code, boolean unused) {
        this.owner = owner;
        this.task = task;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 10:
            case 11: {
                TaskRunner runner = (TaskRunner) owner;
                TaskImpl next;
                try {
                    next = runner.callable.then(task);
                } catch (Exception e) {
                    runner.onFailure(e);
                    return;
                }
                follow(next, runner, runner, runner);
                return;
            }
            case 12:
                ((CompleteListener) ((TaskContinuation) owner).listener).onComplete(task);
                return;
            case 13:
                ((FailureListener) ((TaskContinuation) owner).listener).onFailure(task.getException());
                return;
            case 14:
                ((SuccessListener) ((TaskContinuation) owner).listener).onSuccess(task.getResult());
                return;
            default: {
                TaskContinuation continuation = (TaskContinuation) owner;
                // Cancellation is checked first, so a cancelled task goes to onCanceled rather
                // than to onFailure with no exception.
                if (task.canceled) {
                    continuation.onCanceled();
                    return;
                }
                if (!task.isSuccessful()) {
                    continuation.onFailure(task.getException());
                    return;
                }
                TaskImpl next;
                try {
                    // The job receives only the result, not the task, and runs only after a
                    // successful outcome.
                    next = ((TaskJob) continuation.lock).then(task.getResult());
                } catch (Exception e) {
                    continuation.onFailure(e);
                    return;
                }
                follow(next, continuation, continuation, continuation);
            }
        }
    }

    /** The outcome of next is passed on to the given listeners. */
    public static void follow(TaskImpl next, SuccessListener success, FailureListener failure, CancelListener cancel) {
        // A null task becomes a NullPointerException failure, so the owner always receives an
        // outcome.
        if (next == null) {
            failure.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor direct = new DirectExecutor(0);
        next.listeners.enqueue(new TaskContinuation(direct, success));
        next.listeners.enqueue(new TaskContinuation(direct, failure));
        next.listeners.enqueue(new TaskContinuation(direct, cancel));
        // Called after enqueueing, so a next task that is already complete passes its outcome on
        // at once.
        next.notifyListeners();
    }
}
