/*
 * Adapts the asynchronous ResourcesCompat font callback to the I4 interface used by
 * TextAppearance.fetchFont. Both outcomes mark the appearance as resolved before forwarding, so
 * later loadFont and fetchFont calls use the stored font instead of requesting it again.
 */
package app.font;

import androidx.core.content.res.ResourcesCompat;

import T0.I4;

import android.graphics.Typeface;

/** The callback of the font loading request. */
public final class FontRequestHandler extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final I4 fallbackCallback;

    public FontRequestHandler(TextAppearance appearance, I4 fallbackCallback) {
        this.appearance = appearance;
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // The font field is left as it was, so the fallback typeface set earlier by updateTypeface
        // stays in use.
        this.appearance.fontResolved = true;
        this.fallbackCallback.a(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface font) {
        TextAppearance appearance = this.appearance;
        // The retrieved font is restyled with textStyle, so style 2 yields the italic variant of
        // the loaded family, and this restyled font is what gets forwarded.
        appearance.font = Typeface.create(font, appearance.textStyle);
        appearance.fontResolved = true;
        this.fallbackCallback.b(appearance.font, false);
    }
}
