// Stand-in for material's TypefaceUtils (material is not a dependency of this build): only the copy
// of a typeface with the system's font weight adjustment (the "bold text" setting) applied.
package T0;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public final class J4 {
    // The typeface made heavier by the configuration's adjustment, or null when there is none.
    public static Typeface a(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0
                && typeface != null) {
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
