/*
 * Sends jobs to the main thread through a Handler bound to the main Looper (mode 0). In mode 1 it
 * instead wraps each job in a TypedRunnable with code 23 and passes it to a supplied
 * ExecutorService. The constructor used fixes both the mode and the kind of object held in
 * executor.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import work.TypedRunnable;

/**
 * An {@link Executor} which posts jobs to the main thread, or wraps them and hands them to
 * another executor.
 */
public final class MainThreadExecutor implements Executor
{
    public final int mode;

    /**
     * Main thread handler, or the wrapped executor.
     */
    public final Object executor;

    public MainThreadExecutor() {
        this.mode = 0;
        this.executor = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor(ExecutorService _executor) {
        this.mode = 1;
        this.executor = _executor;
    }

    @Override
    public final void execute(final Runnable r) {
        Object executor;
        switch(this.mode) {
            case 0:
                executor = this.executor;
                ((Handler)executor).post(r);
                break;
            case 1:
            default:
                Object wrapped = this.executor;
                // The main thread plays no part in this branch; the wrapped executor alone decides
                // which thread runs the job.
                TypedRunnable _r = new TypedRunnable(23, r);
                ((Executor)wrapped).execute(_r);
        }

    }
}
