/*
 * Holds one TaskImpl per token, created with the token and never replaced.
 */
package app.tasks;

/**
 * Cancellation token: its task is cancelled when cancellation is requested.
 */
public final class CancelToken {
    public final TaskImpl task = new TaskImpl();
}
