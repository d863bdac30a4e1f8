// Stand-in for the AcknowledgePurchaseResponseListener the app hands to Play Billing (not served
// here): the app does nothing with the answer.
package purchases;

import o0.e_2;

public final class PurchaseQueue {
    public PurchaseQueue(int kind) {
    }

    public void onAcknowledgePurchaseResponse(e_2 billingResult) {
    }
}
