// Stand-in for Play Billing's QueryProductDetailsParams.Product (not served here).
package o0;

public final class m_2 {
    public final String productId;
    public final String productType;

    public m_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
