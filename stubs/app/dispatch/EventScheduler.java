// Stand-in for datatransport's DefaultScheduler (datatransport internals are not served): only the
// logger, the backends by name and the guard that BackgroundTask's scheduling case reads.
package app.dispatch;

import app.backends.Backend;
import app.sync.Guard;

import java.util.HashMap;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final HashMap<String, Backend> registry = new HashMap<>();
    public Guard guard;
}
