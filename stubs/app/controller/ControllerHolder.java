// Stand-in for ML Kit's internal registration of a translator client for release when it is no
// longer used (not served here). The model-free stand-in holds nothing to release, so nothing is
// kept.
package app.controller;

public final class ControllerHolder {
    public static void register(TaskController controller) {
    }
}
