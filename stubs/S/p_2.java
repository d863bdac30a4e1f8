// Stand-in for Play Billing's QueryPurchasesParams / AcknowledgePurchaseParams and their builder
// (not served here): one class, one string.
package S;

public final class p_2 {
    // Product type ("inapp", "subs") or purchase token.
    public String b;

    public p_2() {
    }

    public p_2(p_2 builder) {
        this.b = builder.b;
    }
}
