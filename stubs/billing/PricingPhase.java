// Stand-in for Play Billing's ProductDetails.PricingPhase (not served here).
package billing;

public final class PricingPhase {
    public String formattedPrice;
    public long priceMicros;
}
