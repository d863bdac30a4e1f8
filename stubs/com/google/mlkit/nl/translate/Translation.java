// Stand-in for ML Kit Translate's Translation (not served here): getClient hands out the model-free
// Translator stand-in.
package com.google.mlkit.nl.translate;

public final class Translation {
    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
