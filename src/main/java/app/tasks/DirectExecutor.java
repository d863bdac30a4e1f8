/*
 * Runs jobs inline on the caller's thread in mode 0, and on a new unpooled thread per job in every
 * other mode.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Mode 0 runs each job on the calling thread; any other mode starts a new thread per job.
 */
public final class DirectExecutor implements Executor
{
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable r) {
        switch(this.mode) {
            case 0:
                // Exceptions from r reach the caller directly.
                r.run();
                break;
            case 1:
            default:
                (new Thread(r)).start();
        }

    }
}
