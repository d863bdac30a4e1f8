// Stand-in for ML Kit Translate's internal client factory (not served here) under the name
// MainActivity3 uses: it makes the client through the canonical Translation stand-in.
package app.factory;

import app.controller.TaskController;
import app.language.LanguagePair;

import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;

public final class TaskFactory {
    public static TaskController create(LanguagePair pair) {
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(pair.source)
                .setTargetLanguage(pair.target)
                .build();
        return new TaskController(Translation.getClient(options));
    }
}
