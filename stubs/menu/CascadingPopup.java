// Stand-in for appcompat's internal CascadingMenuPopup (hidden in the served library): the
// handler for delayed submenu actions and the menus on screen (CascadingMenuInfo).
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList shownMenus = new ArrayList();
}
