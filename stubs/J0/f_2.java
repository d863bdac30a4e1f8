// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (not served here).
package J0;

import o0.m_2;

public final class f_2 {
    // Product id.
    public String a;
    // Product type: "inapp" or "subs".
    public String b;

    public m_2 a() {
        return new m_2();
    }
}
