// Stand-in for appcompat's internal MenuItemImpl (hidden in the served library).
package menu;

public class MenuItemModel {
}
