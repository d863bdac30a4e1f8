// Stand-in for material's SwipeDismissBehavior (material is not a dependency of this build): only
// the fields (at material's defaults) and the check that SwipeDismissCallback and MultiTypeCallback
// read.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    // Drags and settles the swiped view.
    public ViewDragHelper a;
    // True while the behavior asks the parent not to intercept touches.
    public boolean c;
    // Swipe direction: 0 start to end, 1 end to start, 2 either way.
    public int d = 2;
    // Share of the width a slow release must pass to dismiss.
    public float e = 0.5f;
    // Shares of the width where the fade starts and where the view is fully faded.
    public float f = 0.0f;
    public float g = 0.5f;

    // Whether the view may be swiped away: any view may, as in material's own default.
    public boolean r(View view) {
        return true;
    }
}
