// Stand-in for Play Billing's QueryProductDetailsParams and its builder (not served here).
package o0;

import java.util.List;

// The stand-in client answers no query from its parameters, so the products are not kept.
public final class l_2 {
    public l_2() {
    }

    public l_2(l_2 builder) {
    }

    // setProductList
    public void a(List products) {
    }
}
