// Stand-in for datatransport's TransportBackend (datatransport internals are not served): only the
// type that BackgroundTask's scheduling case looks up by name.
package app.backends;

public interface Backend {
}
