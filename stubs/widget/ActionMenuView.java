// Stand-in for the internals of appcompat's ActionMenuView (its fields are hidden in the served
// library): the menu callback and the item-click listener.
package widget;

import menu.MenuCallback;

public class ActionMenuView {
    public MenuCallback w;
    public MenuItemClickListener B;
}
