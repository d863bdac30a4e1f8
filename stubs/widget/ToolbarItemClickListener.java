// Stand-in for the internal listener appcompat's Toolbar gives its ActionMenuView (hidden in the
// served library): it leads to the toolbar's menu host.
package widget;

import menuhost.MenuHostModel;

public class ToolbarItemClickListener implements MenuItemClickListener {
    public ToolbarModel toolbar;

    // The toolbar fields the listener reads.
    public static class ToolbarModel {
        public MenuHostModel menuHost;
    }
}
