// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (not served here): the
// startup initializer that schedules the baseline-profile write. DispatchTask only casts to it.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
