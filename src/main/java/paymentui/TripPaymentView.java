package paymentui;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;

/**
 * The trip payment screen's widgets: the cost (Money), the ways to pay the driver directly
 * ({@code PaymentEvent.DirectPaymentInfo}), the selected card ({@code cards.PaymentCard}), the pay
 * button ({@code PaymentEvent.PayButtonAction}), the trip info button, the processing indicator
 * (Boolean), the payment error ({@code PaymentEvent.PaymentError}), the SOS button and the CVV
 * input.
 */
public interface TripPaymentView {
    AddressLinePresenter getCostView();

    AddressLinePresenter getDirectPaymentView();

    /**
     * PaymentView turns taps on it into PICK_CARD actions.
     */
    ButtonContract getCardButton();

    /**
     * PaymentView turns taps on it into PAY_BY_CARD actions.
     */
    ButtonContract getPayButton();

    ButtonContract getTripInfoButton();

    AddressLinePresenter getProcessingView();

    AddressLinePresenter getErrorView();

    ButtonContract getSosButton();

    /**
     * The only text input here; each entered text becomes a CVV action.
     */
    EditTextContract getCvvInput();
}
