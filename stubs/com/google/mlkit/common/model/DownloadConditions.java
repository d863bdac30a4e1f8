// Stand-in for ML Kit's DownloadConditions (not served here): the model-free translator stand-in
// downloads nothing, so the conditions are only recorded.
package com.google.mlkit.common.model;

public final class DownloadConditions {
    public final boolean wifiRequired;

    public DownloadConditions(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }

    public static final class Builder {
        public boolean wifiRequired;

        public Builder requireWifi() {
            this.wifiRequired = true;
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions(wifiRequired);
        }
    }
}
