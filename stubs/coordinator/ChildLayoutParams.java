// Stand-in for CoordinatorLayout.LayoutParams (coordinatorlayout is not a dependency of this
// build): only the child's behavior, which WindowInsetsListener's library case reads.
package coordinator;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
