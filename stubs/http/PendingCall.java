// Stand-in for an HTTP client's queued call (OkHttp-like internals, not served here).
package http;

public final class PendingCall {
}
