package ej;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;
import contract.ImageContract;
import contract.LoadState;
import contract.SwitchContract;

/**
 * The add card screen's widgets, and the card scan it can start.
 */
public interface AddCreditCardView {
    /**
     * The text may hold spaces or dashes; the presenter strips non-digits before sending.
     */
    EditTextContract getCardNumberField();

    ButtonContract getScanButton();

    EditTextContract getCardholderNameField();

    /**
     * Expects MM/YY or MM/YYYY. Any other text is reported as an expiry error when the card is
     * added.
     */
    EditTextContract getExpiryDateField();

    EditTextContract getCvvField();

    EditTextContract getEmailField();

    EditTextContract getPostalCodeField();

    EditTextContract getDniField();

    AddressLinePresenter getBillingAddressView();

    ButtonContract getCountryButton();

    ImageContract getCountryImage();

    EditTextContract getCityField();

    EditTextContract getStreetAddressField();

    LoadState getMessageView();

    AddressLinePresenter getTitleView();

    SwitchContract getMakeDefaultSwitch();

    ButtonContract getAddButton();

    /**
     * Opens the card scanner; the callback runs once the scanned values are in the fields.
     */
    void startCardScan(Runnable callback);
}
