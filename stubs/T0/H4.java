// Stand-in for material's MaterialResources (material is not a dependency of this build): only the
// colour-state-list read from a TypedArray.
package T0;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class H4 {
    // The colour state list at index, or null when the attribute is not set.
    public static ColorStateList b(Context context, TypedArray attributes, int index) {
        // Context unused; material tries AppCompatResources first.
        return attributes.getColorStateList(index);
    }
}
