// Stand-in for Play Billing's acknowledge-purchase call (not served here). No store answers it:
// the listener hears the client's "could not run" result.
package o0;

import java.util.concurrent.Callable;

import purchases.PurchaseQueue;

public final class n_2 implements Callable {
    public final a_2 client;
    public final PurchaseQueue listener;

    public n_2(a_2 client, S.p_2 params, PurchaseQueue listener, int operation) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        this.listener.onAcknowledgePurchaseResponse(this.client.g());
        return null;
    }
}
