// Stand-in for Play Billing's BillingResult (not served here): a response code and a message.
package o0;

public final class e_2 {
    // Response code: 0 OK, 3 billing unavailable, -1 service disconnected, ...
    public final int b;
    public final String a;

    public e_2(int b, String a) {
        this.b = b;
        this.a = a;
    }
}
