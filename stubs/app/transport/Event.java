// Stand-in for datatransport's EventInternal (datatransport internals are not served): only the
// type that BackgroundTask's scheduling case passes on.
package app.transport;

public class Event {
}
