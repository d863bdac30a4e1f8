// Stand-in for ML Kit Translate's TranslatorOptions (not served here): the target language code,
// which the model-free Translator stand-in marks its copies with; the source language is not kept.
package com.google.mlkit.nl.translate;

public final class TranslatorOptions {
    public final String targetLanguage;

    public TranslatorOptions(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public static final class Builder {
        public String targetLanguage;

        public Builder setSourceLanguage(String language) {
            return this;
        }

        public Builder setTargetLanguage(String language) {
            this.targetLanguage = language;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(targetLanguage);
        }
    }
}
