// Stand-in for ML Kit's internal model download conditions (not served here) under the name
// MainActivity3 uses: the model-free translator stand-in downloads nothing, so whether Wi-Fi is
// required is not kept.
package app.options;

import com.google.mlkit.common.model.DownloadConditions;

public final class TaskOptions {
    public final DownloadConditions conditions;

    public TaskOptions(boolean wifiRequired) {
        this.conditions = new DownloadConditions();
    }
}
