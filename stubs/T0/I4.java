// Stand-in for material's TextAppearanceFontCallback (material is not a dependency of this build):
// told when a text appearance's font arrives or fails to load.
package T0;

import android.graphics.Typeface;

public abstract class I4 {
    // The font could not be loaded; reason is a FontRequestCallback fail reason.
    public abstract void a(int reason);

    // The font arrived; fontResolvedSynchronously is true when it was known at once.
    public abstract void b(Typeface typeface, boolean fontResolvedSynchronously);
}
