package app.tasks2;

/**
 * Runs after a task is done and returns the task whose outcome the continuation takes on.
 */
public interface ContinuationFunction {
    TaskImpl then(TaskImpl task) throws Exception;
}
