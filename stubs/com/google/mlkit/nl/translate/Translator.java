// Stand-in for ML Kit Translate's Translator (not served here). There is no translation model:
// the model "download" succeeds at once, and translate(text) succeeds at once with a marked copy
// of the text, the target language code in square brackets before it ("bond" -> "[ru] bond").
// Its tasks are the app's own app.tasks.TaskImpl.
package com.google.mlkit.nl.translate;

import androidx.lifecycle.LifecycleObserver;

import app.tasks.TaskImpl;

import com.google.mlkit.common.model.DownloadConditions;

public class Translator implements LifecycleObserver {
    public final TranslatorOptions options;

    public Translator(TranslatorOptions options) {
        this.options = options;
    }

    public TaskImpl downloadModelIfNeeded(DownloadConditions conditions) {
        TaskImpl task = new TaskImpl();
        task.setResult(null);
        return task;
    }

    public TaskImpl translate(String text) {
        TaskImpl task = new TaskImpl();
        task.setResult("[" + options.targetLanguage + "] " + text);
        return task;
    }
}
