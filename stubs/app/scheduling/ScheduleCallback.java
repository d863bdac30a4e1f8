// Stand-in for datatransport's TransportScheduleCallback (datatransport internals are not served):
// only the type that BackgroundTask's scheduling case casts to.
package app.scheduling;

public interface ScheduleCallback {
}
