// Stand-in for ML Kit Translate's internal translator client (not served here) under the name
// MainActivity3 uses: lookup delegates to the canonical Translator stand-in (no model; see there).
package app.controller;

import app.tasks.TaskImpl;

import com.google.mlkit.nl.translate.Translator;

public final class TaskController {
    public final Translator translator;
    /** The client's start-up task that its model download follows; the stand-in starts at once. */
    public final TaskImpl registry = new TaskImpl();

    public TaskController(Translator translator) {
        this.translator = translator;
        registry.setResult(null);
    }

    public TaskImpl lookup(String text) {
        return translator.translate(text);
    }
}
