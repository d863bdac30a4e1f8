// Stand-in for androidx.core's ViewCompat internals (the field is hidden in the served library):
// the per-view animator map.
package views;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
