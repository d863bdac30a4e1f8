/*
 * Callback interface; ListenerRunnable codes 10 and 11 call it through TaskRunner.callable.
 */
package app.tasks;

/**
 * Runs after a task is done and returns the task whose outcome the continuation takes on.
 */
public interface ContinuationFunction {
    TaskImpl then(TaskImpl task) throws Exception;
}
