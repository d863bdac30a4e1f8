/*
 * Serves two unrelated callbacks through one target field. As an insets listener, it stores new
 * insets on a CoordinatorLayout, records whether there is a top inset, lets the layout draw when
 * that inset or a background needs painting, and requests a layout. As a success listener, it
 * writes a lookup result into the row that was clicked through a TextPartClickListener.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.tasks.SuccessListener;

import com.alritor.financialenglish.MainActivity3;

import coordinator.ChildLayoutParams;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import views.ViewSupport;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Its role depends on which interface is called: for insets, target is a CoordinatorLayout; for a
 * success result, target is an TextPartClickListener.
 */
public final class WindowInsetsListener implements SuccessListener, OnApplyWindowInsetsListener
{
    public final Object target;

    public WindowInsetsListener(Object target)
    {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets)
    {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)target;
        // Insets equal to the stored ones skip everything, so repeated dispatches of the same
        // insets cause no relayout.
        if (!Objects.equals(coordinatorLayout.o, insets)) {
            coordinatorLayout.o = insets;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.p = hasTopInset;
            // Drawing stays off only when there is neither a top inset nor a background to paint.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsCompat windowInsets = insets;
            if (!windowInsets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams)child.getLayoutParams()).behavior != null && windowInsets.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned unchanged, so this listener consumes none of them.
        return insets;
    }

    @Override
    public void onSuccess(Object purchase)
    {
        // Appends the result in parentheses to the row's third suffix and refreshes that row.
        String toApp = "\n\n(" + purchase.toString() + ")";
        TextPartClickListener listener = (TextPartClickListener)target;
        TextListAdapter adapter = listener.adapter;
        // Uses the position captured at click time, so the row must still sit at that index when
        // the result arrives.
        adapter.thirdSuffixes.set(listener.position, toApp);
        ((MainActivity3)adapter.context).adapter.notifyItemChanged(listener.position);
    }
}
