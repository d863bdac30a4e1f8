// Stand-in for Play Billing's ProductDetailsResponseListener (not served here).
package o0;

import java.util.ArrayList;

public interface j_2 {
    void c(e_2 billingResult, ArrayList productDetailsList);
}
