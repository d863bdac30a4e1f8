// Stand-in for appcompat's internal MenuPresenter.Callback (hidden in the served library).
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
