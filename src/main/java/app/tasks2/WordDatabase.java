package app.tasks2;

/**
 * Failure listener of a task (the task files name it WordDatabase): told the exception of a task
 * that failed.
 */
public interface WordDatabase {
    void onFailure(Exception exception);
}
