// Stand-in for Play Billing's QueryProductDetailsParams and its builder (not served here).
package o0;

import java.util.List;

public final class l_2 {
    // The products asked for (o0.m_2).
    public List products;

    public l_2() {
    }

    public l_2(l_2 builder) {
        this.products = builder.products;
    }

    // setProductList
    public void a(List products) {
        this.products = products;
    }
}
