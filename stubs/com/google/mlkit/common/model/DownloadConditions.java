// Stand-in for ML Kit's DownloadConditions (not served here): the model-free translator stand-in
// downloads nothing, so the conditions are not kept.
package com.google.mlkit.common.model;

public final class DownloadConditions {
    public static final class Builder {
        public Builder requireWifi() {
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
