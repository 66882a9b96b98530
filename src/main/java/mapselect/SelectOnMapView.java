package mapselect;

/**
 * The select-on-map screen's view parts: the address under the pin, the pin, the confirm button,
 * its loading and error lines and the zoom button. Each method returns the widget that one
 * property of the screen drives.
 */
public interface SelectOnMapView extends app.views.HasBottomBar {
    contract.CollapseAnimatorView loading();

    contract.ButtonContract button();

    contract.AddressLinePresenter error();

    contract.ButtonContract zoom();

    contract.AddressLinePresenter address();

    contract.ImageContract pin();
}
