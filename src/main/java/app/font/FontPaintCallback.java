/*
 * Wraps another callback so that a loaded font is first written into a TextPaint and then passed
 * on. TextAppearance.updateMeasureState creates it with the paint it is styling. When the font
 * arrives, b applies it through appearance.applyToPaint (typeface, simulated style, size, spacing)
 * before forwarding, while a forwards a failure unchanged and leaves the paint with its
 * provisional typeface.
 */
package app.font;

import T0.I4;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** The callback to update the TextPaint and delegate to another callback. */
public final class FontPaintCallback extends I4 {
    public final I4 callback;
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final Context context;

    public FontPaintCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            I4 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void a(int reason) {
        this.callback.a(reason);
    }

    @Override
    public final void b(Typeface font, boolean fontResolvedSynchronously) {
        TextAppearance appearance = this.appearance;
        Context context = this.context;
        TextPaint paint = this.paint;
        // Applying before forwarding means the inner callback already sees a paint that uses the
        // new font.
        appearance.applyToPaint(context, paint, font);
        this.callback.b(font, fontResolvedSynchronously);
    }
}
