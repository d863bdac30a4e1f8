/*
 * Runs one of three UI actions chosen by kind with one int value: reporting a font load failure
 * reason, refreshing one item of a MainActivity21 statAdapter, or passing the value with a view to
 * a SideSheetBehavior.
 */
package app.tasks;

import androidx.core.content.res.ResourcesCompat;

import android.view.View;

import com.alritor.financialenglish.MainActivity21;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Arguments arrive as value, kind, target, unlike DispatchTask's target, kind, arg order.
     */
    public ViewTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            case 1:
                ((MainActivity21) this.target).statAdapter.notifyItemChanged(this.value);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.p.get();
                // When no view is held, the value is dropped and no call is made.
                if (view != null) {
                    sideSheetBehavior.t(view, this.value, false);
                    return;
                }
                return;
        }
    }
}
