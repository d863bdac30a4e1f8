// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener as the code reaches it.
package widget;

public interface MenuItemClickListener {
}
