// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (not served here).
package o0;

public final class c_2 {
    public boolean a;
}
