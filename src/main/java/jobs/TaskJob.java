/*
 * Callback interface; ListenerRunnable code 15 calls it through TaskContinuation.lock.
 */
package jobs;

import app.tasks.TaskImpl;

/**
 * Runs on the result of a successful task and returns the task whose outcome follows it.
 */
public interface TaskJob {
    TaskImpl then(Object result) throws Exception;
}
