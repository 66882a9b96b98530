package components;

import contract.AddressLinePresenter;

/**
 * The side menu widgets that only the drawer has beyond its menu view: the user's rating.
 */
public interface SideMenuComponent {
    /**
     * The text line that shows the user's rating.
     */
    AddressLinePresenter rating();
}
