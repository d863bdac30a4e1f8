/*
 * Reacts to the end of a font load by handing a typeface to the object held in textAppearance.c.
 * On failure (a) it uses the typeface given to the constructor, and on success (b) it uses the
 * loaded one. In both cases h(false) is called only when j accepts the typeface, and setting
 * cancelled to true beforehand makes both paths do nothing.
 */
package app.font;

import T0.I4;

import Y0.j_2;

import android.graphics.Typeface;

import n1.b_2;

/** The callback to update the text typeface. */
public final class FontApplyCallback extends I4 {
    /**
     * Public and never set here; the owner sets it to stop a late result from being applied.
     */
    public boolean cancelled;

    public final Typeface typeface;
    public final j_2 textAppearance;

    public FontApplyCallback(j_2 textAppearance, Typeface typeface) {
        this.typeface = typeface;
        this.textAppearance = textAppearance;
    }

    @Override
    public final void a(int reason) {
        if (!this.cancelled) {
            // The cast needs textAppearance.c to hold a b_2; anything else throws
            // ClassCastException when a result arrives.
            b_2 typefaceCache = (b_2) this.textAppearance.c;
            if (typefaceCache.j(this.typeface)) {
                typefaceCache.h(false);
            }
        }
    }

    @Override
    public final void b(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!this.cancelled) {
            b_2 typefaceCache = (b_2) this.textAppearance.c;
            if (typefaceCache.j(typeface)) {
                typefaceCache.h(false);
            }
        }
    }
}
