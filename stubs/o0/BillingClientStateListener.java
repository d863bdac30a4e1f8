// Stand-in for Play Billing's BillingClientStateListener (not served here).
package o0;

public interface BillingClientStateListener {
    void onBillingSetupFinished(e_2 billingResult);
}
