/*
 * Binds the trip_payment layout to the payment presenter. onCreate wraps each widget in a view
 * class, and the getters hand those same wrappers to the presenter, so they return null before
 * onCreate. The nested classes turn the presenter's values into text and visibility: the ways to
 * pay directly, the card code, the pay button's label, the processing marker and the error message
 * with its amount.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.modal.BottomBarActivity;

import cards.PaymentCard;

import com.lanviren.taxi.passenger.R;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;

import core.AppComponent;
import core.AppState;

import framework.LayoutDirectional;

import paymentui.TripPaymentView;

import uievents.PaymentEvent;

import utils.ActivityUtils;

import views.AddressLineView;
import views.ButtonView;

import widgets.EditTextView;

/**
 * Payment after a trip: the cost, the ways to pay the driver, the selected card, the pay button,
 * the CVV input when the card needs it, the payment's progress and error, trip info and SOS.
 */
public final class PassengerTripPaymentActivity extends BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements TripPaymentView {

    /**
     * Which ways of paying the driver directly the trip allows.
     */
    public static final class DirectPaymentView extends AddressLineView<TextView> {
        public DirectPaymentView(TextView view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            List<String> ways = new ArrayList<>();
            // Each allowed way adds one line. Cash and terminal both allowed give two lines, while
            // neither, or a value of another type, hides the view.
            if (value instanceof PaymentEvent.DirectPaymentInfo) {
                PaymentEvent.DirectPaymentInfo info = (PaymentEvent.DirectPaymentInfo) value;
                if (info.cash) {
                    ways.add(view.getContext().getString(R.string.trip_payment_cash));
                }
                if (info.terminal) {
                    ways.add(view.getContext().getString(R.string.trip_payment_terminal));
                }
            }
            view.setText(String.join("\n", ways));
            view.setVisibility(ways.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The selected card's number, none without one; a tap picks another card.
     */
    public static final class CardButton extends ButtonView<Button> {
        public CardButton(Button view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            // Shows the code from the card's data.info; null or any value that is not a
            // PaymentCard clears the label.
            view.setText(value instanceof PaymentCard ? ((PaymentCard) value).data.info.code : null);
        }
    }

    /**
     * The pay button, labelled by what it does.
     */
    public static final class PayButton extends ButtonView<Button> {
        public PayButton(Button view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            // The value is compared by identity against the three actions; any other value, null
            // included, leaves the current label unchanged.
            if (value == PaymentEvent.PayButtonAction.ADD_CARD) {
                view.setText(R.string.trip_payment_add_card);
            } else if (value == PaymentEvent.PayButtonAction.PAY) {
                view.setText(R.string.trip_payment_pay);
            } else if (value == PaymentEvent.PayButtonAction.SELECT_ANOTHER_CARD) {
                view.setText(R.string.trip_payment_select_another_card);
            }
        }
    }

    /**
     * Shows while a payment is processed.
     */
    public static final class ProcessingView extends AddressLineView<TextView> {
        public ProcessingView(TextView view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            // Only Boolean.TRUE shows the view; false and null both hide it, and its text is never
            // changed here.
            view.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The payment's error with the amount it concerns; hidden while there is none.
     */
    public static final class ErrorView extends AddressLineView<TextView> {
        public ErrorView(TextView view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            // A null value, or one that is not a PaymentError, hides the line without clearing its
            // old text.
            if (!(value instanceof PaymentEvent.PaymentError)) {
                view.setVisibility(View.GONE);
                return;
            }
            PaymentEvent.PaymentError error = (PaymentEvent.PaymentError) value;
            // A missing amount is formatted as an empty string, so the message still gets its
            // format argument.
            String amount = error.amount == null ? "" : error.amount.toString();
            // Code 4 picks the rejected message, code 2 the not-processed one, and every other
            // code the general failure; for example, code 3 shows trip_payment_failed.
            int text = error.code == 4 ? R.string.trip_payment_rejected
                    : error.code == 2 ? R.string.trip_payment_not_processed : R.string.trip_payment_failed;
            view.setText(view.getContext().getString(text, amount));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These fields hold the wrappers made in onCreate and stay null before it; each getter returns
     * one of them as its contract type.
     */
    public AddressLineView<TextView> costView;
    public DirectPaymentView directPaymentView;
    public CardButton cardButton;
    public PayButton payButton;
    public ButtonView<View> tripInfoButton;
    public ProcessingView processingView;
    public ErrorView errorView;
    public ButtonView<View> sosButton;
    public EditTextView cvvInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first because each wrapper below looks up its view by id.
        ActivityUtils.setContentView(this, R.layout.trip_payment);
        costView = new AddressLineView<>(this, R.id.trip_payment_cost);
        directPaymentView = new DirectPaymentView(findViewById(R.id.trip_payment_direct));
        cardButton = new CardButton(findViewById(R.id.trip_payment_card));
        payButton = new PayButton(findViewById(R.id.trip_payment_pay));
        tripInfoButton = new ButtonView<>(this, R.id.trip_payment_trip_info);
        processingView = new ProcessingView(findViewById(R.id.trip_payment_processing));
        errorView = new ErrorView(findViewById(R.id.trip_payment_error));
        sosButton = new ButtonView<>(this, R.id.trip_payment_sos);
        cvvInput = new EditTextView(this, R.id.trip_payment_cvv);
    }

    @Override
    public AddressLinePresenter getCostView() {
        return costView;
    }

    @Override
    public AddressLinePresenter getDirectPaymentView() {
        return directPaymentView;
    }

    @Override
    public ButtonContract getCardButton() {
        return cardButton;
    }

    @Override
    public ButtonContract getPayButton() {
        return payButton;
    }

    @Override
    public ButtonContract getTripInfoButton() {
        return tripInfoButton;
    }

    @Override
    public AddressLinePresenter getProcessingView() {
        return processingView;
    }

    @Override
    public AddressLinePresenter getErrorView() {
        return errorView;
    }

    @Override
    public ButtonContract getSosButton() {
        return sosButton;
    }

    @Override
    public EditTextContract getCvvInput() {
        return cvvInput;
    }
}
