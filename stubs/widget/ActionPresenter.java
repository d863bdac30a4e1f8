// Stand-in for appcompat's internal ActionMenuPresenter (hidden in the served library): the
// fields its presenter callback reads.
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class ActionPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
}
