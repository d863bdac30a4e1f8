// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (not served here).
package o0;

public final class OneTimePurchaseOfferDetails {
    // Formatted price.
    public String a;
    // Offer token.
    public String b;
}
