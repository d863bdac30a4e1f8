// Stand-in for Play Billing's PurchasesUpdatedListener (not served here).
package o0;

import java.util.List;

public interface k_2 {
    void b(e_2 billingResult, List purchases);
}
