package mapselect;

/**
 * The select-on-map screen's view parts: the pin, the two address lines of the point under it,
 * the confirm button, the info card, the back button, and the map's events. The short names
 * (pin, button, ...) are the same widgets as the view binders' mappers reach them; each returns
 * the widget that one property of the screen drives.
 */
public interface SelectOnMapView extends app.views.HasBottomBar {
    /**
     * The pin; its drag state is set through its value.
     */
    mappin.MapPinController getPinView();

    contract.ButtonContract getConfirmButton();

    contract.AddressLinePresenter getFirstAddressLine();

    contract.AddressLinePresenter getSecondAddressLine();

    contract.InfoCardPresenter getInfoCard();

    contract.BackButtonPresenter getBackButton();

    /**
     * Tells the listener what happens to the map under the pin (the user drags it, it stops).
     */
    void addMapListener(java.util.function.Consumer<map.MapCameraUpdate> mapListener);

    /** The first address line (the pickup field). */
    default contract.AddressLinePresenter loading() {
        return getFirstAddressLine();
    }

    /**
     * The confirm button. Like the other short accessors, it only forwards to its getter, so a
     * view that overrides a getter also changes what the short name returns.
     */
    default contract.ButtonContract button() {
        return getConfirmButton();
    }

    /** The info card (the card panel). */
    default contract.InfoCardPresenter error() {
        return getInfoCard();
    }

    /** The pin, whose value is its drag state. */
    default mappin.MapPinController zoom() {
        return getPinView();
    }

    /** The second address line (the destination field). */
    default contract.AddressLinePresenter address() {
        return getSecondAddressLine();
    }

    /** The back button (the exit button). */
    default contract.BackButtonPresenter pin() {
        return getBackButton();
    }
}
