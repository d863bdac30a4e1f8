// Stand-in for Play Billing's timeout of an acknowledge call (not served here): the listener
// hears the client's "could not run" result.
package o0;

import purchases.PurchaseQueue;

public final class AcknowledgeTimeout implements Runnable {
    public final a_2 client;
    public final PurchaseQueue listener;

    public AcknowledgeTimeout(a_2 client, int operation, PurchaseQueue listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAcknowledgePurchaseResponse(this.client.g());
    }
}
