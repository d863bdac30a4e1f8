// Stand-in for Play Billing's BillingFlowParams (not served here). The stand-in starts no flow,
// so nothing reads the parameters back.
package o0;

public final class d {
}
