// Stand-in for Play Billing's BillingFlowParams.Builder and ProductDetailsParams.Builder (not
// served here): one builder class, two uses.
package A;

import o0.d;

public final class j_2 {
    // The product details (product params) or the product params list (flow params).
    public Object c;
    // The offer token (product params) or the subscription update params (flow params).
    public Object d_2;

    public j_2(int kind, boolean unused) {
    }

    // Builds the flow parameters.
    public d m() {
        // Ignores c and d_2, which Play Billing uses.
        return new d();
    }
}
