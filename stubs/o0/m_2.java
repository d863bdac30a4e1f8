// Stand-in for Play Billing's QueryProductDetailsParams.Product (not served here). The stand-in
// client answers no query from it, so nothing is kept.
package o0;

public final class m_2 {
}
