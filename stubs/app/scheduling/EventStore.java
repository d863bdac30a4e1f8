// Stand-in for datatransport's event store (datatransport internals are not served), which is also
// the scheduler's guard: only the guarded run that BackgroundTask's scheduling case calls. This
// stand-in keeps no store, so the task is not persisted anywhere.
package app.scheduling;

import app.sync.Guard;

public class EventStore implements Guard {
    public void runGuarded(PersistTask task) {
    }
}
