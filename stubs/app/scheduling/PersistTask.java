// Stand-in for datatransport's persist step run under the guard (datatransport internals are not
// served): only the constructor that BackgroundTask's scheduling case calls.
package app.scheduling;

import app.dispatch.EventScheduler;
import app.transport.Destination;
import app.transport.Event;

public class PersistTask {
    public PersistTask(EventScheduler scheduler, Destination destination, Event event) {
    }
}
