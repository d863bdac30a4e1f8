// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (not a dependency of this build):
// only the two fields WindowInsetsListener's library case reads, the last insets applied and
// whether a top inset is drawn behind.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends ViewGroup {
    public WindowInsetsCompat o;
    public boolean p;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Empty; CoordinatorLayout lays out children via their behaviors.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
