/*
 * Reads a text appearance style into fields and uses them to style TextPaint objects. The typeface
 * is resolved in layers, each restyled with textStyle: first a font resource (loaded synchronously
 * by loadFont or asynchronously by fetchFont), then the family name, then the typeface index. The
 * shared font and fontResolved fields cache the outcome so resolution happens once.
 * updateDrawState and updateMeasureState apply the current font at once; when the resource is not
 * cached, they also start a fetch whose result FontPaintCallback later applies to the same paint.
 */
package app.font;

import androidx.appcompat.R;

import T0.H4;
import T0.I4;
import T0.J4;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

/** This class holds all of the text appearance parameters. */
public final class TextAppearance {
    private static final String TAG = "TextAppearance";

    public final float letterSpacing;
    /**
     * Records whether the style set android:letterSpacing at all, so an explicit 0 is still
     * applied while an absent value leaves the spacing of the paint untouched.
     */
    public final boolean hasLetterSpacing;

    public final ColorStateList textColor;

    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;

    public final String fontFamilyName;
    public final int fontResId;
    public final int textStyle;
    public final int typefaceIndex;
    /**
     * In pixels, as returned by TypedArray.getDimension; 0 when the style has no size.
     */
    public float textSize;
    /**
     * Becomes true once any load attempt has finished, whether it succeeded or failed; after that
     * loadFont returns font without retrying.
     */
    public boolean fontResolved = false;
    public Typeface font;

    public TextAppearance(Context context, int id) {
        // Indexes are in R.styleable.TextAppearance. Each TypedArray is recycled before the next
        // one is obtained.
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = a.getDimension(0, 0.0f);
        textColor = H4.b(context, a, 3);
        // Indices 4, 5 and textAllCaps are read but their values are not kept.
        H4.b(context, a, 4);
        H4.b(context, a, 5);
        // textStyle defaults to 0 (normal) and typefaceIndex to 1, which updateTypeface maps to
        // sans serif.
        textStyle = a.getInt(2, 0);
        typefaceIndex = a.getInt(1, 1);
        // app:fontFamily is preferred and 10 only when it has no value. The resource id and
        // family name are both read from the chosen index.
        int fontFamilyId = R.styleable.TextAppearance_fontFamily;
        if (!a.hasValue(fontFamilyId)) {
            fontFamilyId = 10;
        }
        // This is 0 when the chosen attribute is not a resource reference, and fetchFont then
        // treats the font as resolved; a plain family string is still kept in fontFamilyName.
        fontResId = a.getResourceId(fontFamilyId, 0);
        fontFamilyName = a.getString(fontFamilyId);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor = H4.b(context, a, 6);
        shadowDx = a.getFloat(7, 0.0f);
        shadowDy = a.getFloat(8, 0.0f);
        shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();
        // letterSpacing is a framework attribute, so it needs its own TypedArray with a
        // one-element attribute array.
        TypedArray androidA = context.obtainStyledAttributes(id, new int[] {android.R.attr.letterSpacing});
        hasLetterSpacing = androidA.hasValue(0);
        letterSpacing = androidA.getFloat(0, 0.0f);
        androidA.recycle();
    }

    /**
     * Fills font only while it is still null: first from fontFamilyName, then from typefaceIndex
     * (1 sans serif, 2 serif, 3 monospace, anything else default), each restyled with textStyle.
     * For example, index 2 with textStyle 1 gives the bold serif typeface. A font already set by
     * loadFont or by a request is never replaced.
     */
    public void updateTypeface() {
        if (this.font == null) {
            if (this.fontFamilyName != null) {
                this.font = Typeface.create(this.fontFamilyName, this.textStyle);
            }
        }
        if (this.font == null) {
            int typefaceIndex = this.typefaceIndex;
            if (typefaceIndex != 1) {
                if (typefaceIndex != 2) {
                    if (typefaceIndex != 3) {
                        this.font = Typeface.DEFAULT;
                    } else {
                        this.font = Typeface.MONOSPACE;
                    }
                } else {
                    this.font = Typeface.SERIF;
                }
            } else {
                this.font = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    /**
     * Synchronous load: unless the context is restricted, it tries ResourcesCompat.getFont with
     * fontResId and restyles a non-null result. When loading gave nothing or threw, updateTypeface
     * supplies a fallback. The result is cached by setting fontResolved, even when it came only
     * from the fallback.
     */
    public Typeface loadFont(Context context) {
        if (fontResolved) {
            return font;
        }
        if (!context.isRestricted()) {
            try {
                Typeface fontTypeface = ResourcesCompat.getFont(context, fontResId);
                font = fontTypeface;
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Fall back to the family name or typeface index below.
            } catch (Exception e) {
                // Other failures are logged with the family name and then handled like the
                // expected ones.
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }
        }
        updateTypeface();
        fontResolved = true;
        return font;
    }

    /**
     * Delivers a typeface to callback either at once or later. A cached resource is loaded
     * synchronously, and anything else gets the fallback from updateTypeface. When that settles
     * the font (cached font or no resource id), callback.b is called on this thread with true.
     * Otherwise a FontRequestHandler is registered, which later reports success through b with
     * false or failure through a.
     */
    public void fetchFont(final Context context, final I4 callback) {
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            updateTypeface();
        }
        if (fontResId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.b(font, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback request = new FontRequestHandler(this, callback);
            // A restricted context does not load resources here, so the request is reported as a
            // failure with reason -4 through the FontCallback.
            if (context.isRestricted()) {
                request.callbackFailAsync(-4, null);
            } else {
                // A null handler makes ResourcesCompat deliver the result on the main thread.
                ResourcesCompat.getFont(
                        context,
                        fontResId,
                        request,
                        null);
            }
        } catch (Resources.NotFoundException e) {
            // Both catch blocks mark the font as resolved so no further request is made. They
            // report failure with reason 1 for a missing resource and -3 for anything else.
            fontResolved = true;
            callback.a(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.a(-3);
        }
    }

    /**
     * This returns false for a zero fontResId or a restricted context, and true only when a cached
     * typeface is found. No callback is passed.
     */
    public boolean hasFontResource(Context context) {
        Typeface typeface = null;
        int fontResId = this.fontResId;
        if (fontResId != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, fontResId);
            }
        }
        return typeface != null;
    }

    /**
     * Sets the measure state first (typeface, simulated style, size, spacing), then the colours
     * picked for the drawableState of the paint: text falls back to black and the shadow to
     * transparent when no list was given.
     */
    public void updateDrawState(
            Context context,
            TextPaint textPaint,
            I4 callback) {
        updateMeasureState(context, textPaint, callback);
        ColorStateList textColor = this.textColor;
        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(
                        textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);
        ColorStateList shadowColor = this.shadowColor;
        int shadowColorInt =
                shadowColor != null
                        ? shadowColor.getColorForState(
                        textPaint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT;
        // Shadow geometry is applied even when all three values are 0.
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt);
    }

    public void updateMeasureState(
            Context context,
            TextPaint textPaint,
            I4 callback) {
        // When the resource is cached, loadFont resolves it synchronously, and callback is not
        // called on this path.
        if (hasFontResource(context)) {
            applyToPaint(context, textPaint, loadFont(context));
        } else {
            // Otherwise the paint gets the fallback typeface now. fetchFont delivers the real one
            // later through FontPaintCallback, which reapplies it to this paint and then notifies
            // callback.
            updateTypeface();
            applyToPaint(context, textPaint, font);
            fetchFont(context, new FontPaintCallback(this, context, textPaint, callback));
        }
    }

    public void applyToPaint(
            Context context, TextPaint textPaint, Typeface font) {
        // A non-null result from J4.a replaces the requested font; otherwise the given font is
        // used as is, so it must not be null when J4.a returns null.
        Typeface boldFont = J4.a(
                context.getResources().getConfiguration(), font);
        if (boldFont != null) {
            font = boldFont;
        }
        textPaint.setTypeface(font);
        // Only the styles the typeface lacks are simulated. For example, textStyle 3 (bold italic)
        // with a bold typeface (style 1) gives 3 & ~1 = 2, so no fake bold but a skew of -0.25.
        int style = this.textStyle & ~font.getStyle();
        textPaint.setFakeBoldText((style & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
