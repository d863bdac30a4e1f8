// Stand-in for Play Billing's ProductDetails (not served here). The store fills these; the
// stand-in has no store, so the app never receives one from it.
package o0;

import java.util.List;

public final class i_2 {
    // Subscription offers (o0.h), null for a one-time product.
    public List h;
    public OneTimePurchaseOfferDetails oneTimeOffer;

    // The one-time purchase offer, null for a subscription.
    public OneTimePurchaseOfferDetails a() {
        return this.oneTimeOffer;
    }
}
