// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (not served here).
package o0;

import billing.PricingPhases;

public final class h {
    // Offer token.
    public String a;
    public PricingPhases pricingPhases;
}
