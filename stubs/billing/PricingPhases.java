// Stand-in for Play Billing's ProductDetails.PricingPhases (not served here).
package billing;

import java.util.List;

public final class PricingPhases {
    // PricingPhase entries, in the order the store gives them.
    public List phaseList;
}
