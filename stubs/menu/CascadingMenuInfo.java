// Stand-in for appcompat's internal CascadingMenuPopup.CascadingMenuInfo (hidden in the served
// library): one shown menu.
package menu;

public class CascadingMenuInfo {
    public MenuModel menu;
}
