// Stand-in for material's CollapsingTextHelper (material is not a dependency of this build): only
// the typeface update that the font callbacks make.
package n1;

import android.graphics.Typeface;

public class b_2 {
    public Typeface typeface;

    // Takes the typeface; true when it differs from the one held.
    public boolean j(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    // Recomputes the text bounds after a change; this stand-in lays out no text, so there is
    // nothing to recompute.
    public void h(boolean forceRecalculate) {
    }
}
