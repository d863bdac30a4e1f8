// Stand-in for material's SideSheetBehavior (material components are not served): only the sheet
// view reference and the state change that ViewTask calls.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    // The sheet view, once laid out.
    public WeakReference p;
    public int state;

    // Takes the sheet to state; this stand-in has no drag helper to animate it, so the state is
    // set at once.
    public void t(View child, int state, boolean isReleasingView) {
        this.state = state;
    }
}
