// Stand-in for the runnable appcompat's CascadingMenuPopup posts when the pointer rests on an item
// (hidden in the served library): the menu shown after the hovered one is closed.
package runnables;

import menu.CascadingMenuInfo;
import menu.MenuItemModel;
import menu.MenuModel;

public final class HoverEnterRunnable implements Runnable {
    public final CascadingMenuInfo nextInfo;

    public HoverEnterRunnable(Object hoverListener, CascadingMenuInfo nextInfo, MenuItemModel item, MenuModel menu) {
        // Drops the item and menu, unlike appcompat's runnable, which also opens the hovered
        // item's submenu.
        this.nextInfo = nextInfo;
    }

    @Override
    public void run() {
        if (this.nextInfo != null) {
            this.nextInfo.menu.close(false);
        }
    }
}
