// Stand-in for material's font-apply lambda (CancelableFontCallback.ApplyFont of
// CollapsingTextHelper; material components are not served): it holds in c the helper whose
// typeface it sets.
package Y0;

public final class j_2 {
    public Object c;
}
