// Stand-in for datatransport's CCT backend (datatransport internals are not served): only the
// event preparation that BackgroundTask's scheduling case calls. Nothing is added to the event here.
package app.remote;

import app.backends.Backend;
import app.transport.Event;

public class RemoteBackend implements Backend {
    public Event prepareEvent(Event event) {
        return event;
    }
}
