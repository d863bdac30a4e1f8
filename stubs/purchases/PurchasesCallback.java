// Stand-in for Play Billing's PurchasesResponseListener (not served here): told the purchases a
// query found.
package purchases;

import java.util.List;

public interface PurchasesCallback {
    void onPurchasesResponse(List purchases);
}
