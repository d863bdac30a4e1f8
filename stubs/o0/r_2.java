// Stand-in for Play Billing's log-entry builder (not served here): entries become log lines.
package o0;

public final class r_2 {
    // A failed call: why, which operation, and the result given.
    public static String a(int reason, int operation, e_2 result) {
        return "operation " + operation + " failed (" + reason + "): " + result.b + " " + result.a;
    }

    // A successful call.
    public static String b(int operation) {
        return "operation " + operation + " succeeded";
    }
}
