// Stand-in for ML Kit's internal main-thread executor (not served here) under the name
// MainActivity3 uses: jobs are posted to the main looper.
package app.scheduler;

import app.tasks.MainThreadExecutor;

import java.util.concurrent.Executor;

public final class MainScheduler implements Executor {
    public static final MainScheduler INSTANCE = new MainScheduler();

    public final MainThreadExecutor mainThread = new MainThreadExecutor();

    @Override
    public void execute(Runnable r) {
        mainThread.execute(r);
    }
}
