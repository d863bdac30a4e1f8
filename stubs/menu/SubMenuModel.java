// Stand-in for appcompat's internal SubMenuBuilder (hidden in the served library).
package menu;

public class SubMenuModel extends MenuModel {
    /**
     * rootMenu() is not overridden here, so a submenu is its own root, unlike appcompat's
     * SubMenuBuilder, which returns its parent's root.
     */
    public MenuModel parentMenu;
    public MenuItemModel item;
}
