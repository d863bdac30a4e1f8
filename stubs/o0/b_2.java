// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served here). The
// stand-in starts no flow, so nothing reads the parameters back.
package o0;

public final class b_2 {
    public b_2(A.j_2 builder) {
    }
}
