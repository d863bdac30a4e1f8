// Stand-in for appcompat's internal MenuBuilder (hidden in the served library).
package menu;

public class MenuModel {
    // The top menu this one belongs to; a top menu is its own root.
    public MenuModel rootMenu() {
        return this;
    }

    // Closes the menu; this stand-in shows none, so there is nothing to close.
    public void close(boolean allMenusAreClosing) {
    }
}
