// Stand-in for material's font-apply lambda (CancelableFontCallback.ApplyFont of
// CollapsingTextHelper; material is not a dependency of this build): it holds in c the helper whose
// typeface it sets.
package Y0;

public final class j_2 {
    public Object c;
}
