// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback (not served here).
package profiles;

public interface InstallDiagnostics {
    void onDiagnosticReceived();

    void onResultReceived(int code, Object data);
}
