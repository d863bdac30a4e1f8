/*
 * Runnable whose code decides how target is cast: a TaskContinuation for code 12, and a Runnable
 * otherwise.
 */
package work;

import app.tasks.CancelListener;
import app.tasks.TaskContinuation;

/**
 * Code 12 tells a TaskContinuation's cancel listener that the task was cancelled; any other code
 * runs the wrapped runnable.
 */
public final class TypedRunnable implements Runnable {
    public final int code;
    public final Object target;

    public TypedRunnable(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (code) {
            case 12:
                ((CancelListener) ((TaskContinuation) target).listener).onCanceled();
                break;
            default:
                ((Runnable) target).run();
        }
    }
}
