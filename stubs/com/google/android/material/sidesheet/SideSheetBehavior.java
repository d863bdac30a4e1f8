// Stand-in for material's SideSheetBehavior (material is not a dependency of this build): only the
// sheet view reference and the state change that ViewTask calls.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    // The sheet view, once laid out.
    public WeakReference p;

    // Takes the sheet to state; this stand-in has no drag helper and no sheet to move, so nothing
    // happens.
    public void t(View child, int state, boolean isReleasingView) {
    }
}
