// Stand-in for datatransport's SynchronizationGuard (datatransport internals are not served): only
// the type that BackgroundTask's scheduling case reads from the scheduler.
package app.sync;

public interface Guard {
}
