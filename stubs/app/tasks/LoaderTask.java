// Stand-in for ML Kit Translate's internal model-loading continuation (not served here) under the
// name MainActivity3 uses: once the client has started, it asks the canonical Translator
// stand-in to download the model (which completes at once).
package app.tasks;

import app.controller.TaskController;
import app.options.TaskOptions;

public final class LoaderTask implements ContinuationFunction {
    public final TaskController controller;
    public final TaskOptions options;

    /** code is the client's internal job number; the stand-in has one job only. */
    public LoaderTask(TaskController controller, int code, TaskOptions options) {
        this.controller = controller;
        this.options = options;
    }

    @Override
    public TaskImpl then(TaskImpl task) {
        return controller.translator.downloadModelIfNeeded(options.conditions);
    }
}
