// Stand-in for material's SwipeDismissBehavior.SettleRunnable (material components are not
// served): keeps the released view settling, one animation frame at a time, until it rests.
package B1;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class g implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;

    // Material calls its dismiss listener when a dismissed view rests; nothing here sets one.
    public g(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void run() {
        if (this.behavior.a != null && this.behavior.a.continueSettling(true)) {
            this.view.postOnAnimation(this);
        }
    }
}
