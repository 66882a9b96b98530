package settings;

/**
 * The settings screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface SettingsState {
    contract.SwitchContract theme();

    contract.SwitchContract notifications();

    contract.CollapseAnimatorView loading();

    /**
     * The language row uses an address line presenter as its widget.
     */
    contract.AddressLinePresenter language();
}
