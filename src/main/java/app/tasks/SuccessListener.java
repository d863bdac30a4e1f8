/*
 * Callback interface; ListenerRunnable code 14 calls it and TranslationCallback implements it.
 */
package app.tasks;

/**
 * Told the result of a task that finished successfully.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
