/*
 * Runs one of two jobs chosen by kind, with the four Object fields typed differently per job. Kind
 * 0 is posted to the UI thread by StatsLoader and writes three preformatted count strings into
 * MainActivity2's text views. Any other kind takes an EventScheduler, a Destination, a
 * ScheduleCallback and an Event, in that order. It looks up the destination's backend by name,
 * lets that backend prepare the event, and stores the result through the scheduler's guard.
 */
package app.ui;

import app.backends.Backend;
import app.dispatch.EventScheduler;
import app.remote.RemoteBackend;
import app.scheduling.EventStore;
import app.scheduling.PersistTask;
import app.scheduling.ScheduleCallback;
import app.sync.Guard;
import app.transport.Destination;
import app.transport.Event;

import com.alritor.financialenglish.MainActivity2;

import java.util.logging.Logger;

public final class BackgroundTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public BackgroundTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity2 activity = (MainActivity2) first;
                activity.countText1.setText((String) second);
                activity.countText2.setText((String) third);
                activity.countText3.setText((String) fourth);
                break;
            }
            default:
                Destination destination = (Destination) second;
                ScheduleCallback callback = (ScheduleCallback) third;
                Event event = (Event) fourth;
                EventScheduler scheduler = (EventScheduler) first;
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    // A backendName with no registry entry only produces a warning, and nothing is
                    // prepared or stored.
                    Backend backend = scheduler.registry.get(destination.backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + destination.backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        callback.getClass();
                    } else {
                        Event prepared = ((RemoteBackend) backend).prepareEvent(event);
                        Guard guard = scheduler.guard;
                        // The PersistTask receives the prepared event, not the one passed in, and
                        // it runs through runGuarded on the scheduler's guard.
                        PersistTask task = new PersistTask(scheduler, destination, prepared);
                        ((EventStore) guard).runGuarded(task);
                        callback.getClass();
                    }
                } catch (Exception e) {
                    // Any exception from the lookup, the preparation or the guarded run is caught
                    // and logged with its message, so run does not throw it.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.getClass();
                }
                break;
        }
    }
}
