// Stand-in for Play Billing's PendingPurchasesParams (not served here).
package Q1;

public final class i_2 {
    public i_2(int kind) {
    }
}
