// Stand-in for material's MaterialColors (material is not a dependency of this build): only the
// theme colour lookup and the colour layering.
package T0;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public final class w4 {
    // The colour the view's theme gives attr; an attr the theme does not hold gives 0 (transparent).
    public static int b(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        // Material throws IllegalArgumentException instead when the theme lacks attr.
        return value.data;
    }

    // overlayColor at overlayAlpha of its own alpha, drawn over backgroundColor.
    public static int d(int backgroundColor, float overlayAlpha, int overlayColor) {
        int alpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
