// Stand-in for datatransport's TransportContext (datatransport internals are not served): only the
// backend name that BackgroundTask's scheduling case reads.
package app.transport;

public class Destination {
    public String backendName;
}
