/*
 * Routes values from RxJava streams to a TripPaymentPresenter, and the kind fixed at construction
 * decides which presenter method handles each value. Each accept call casts the value to the type
 * its branch expects, so pairing a kind with a stream of another type fails with a
 * ClassCastException. Kinds 0 to 7 have their own branches, and any other kind reaches the error
 * branch, which expects a Throwable.
 */
package app.delivery;

import java.util.Objects;

import model.Money;
import model.PaymentResult;

import cards.PaymentCard;

import uievents.PaymentEvent;

import app.wallet.validation.CardValidation;

public final class ConsumerDispatch implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch of accept and is fixed at construction; any value outside 0 to 7 reaches
     * the error branch.
     */
    public final int kind;
    public final TripPaymentPresenter owner;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    TripPaymentPresenter owner = this.owner;
                    Object event = value;
                    // Kind 0 ignores the emitted value and only refreshes the SOS button.
                    owner.updateSosButton();
                    return;
                }
            case 1:
                this.owner.showPaymentError((PaymentResult) value);
                return;
            case 2:
                this.owner.updatePaymentOptions((core.PickupRequest) value);
                return;
            case 3:
                {
                    TripPaymentPresenter owner = this.owner;
                    Object event = value;
                    // Kind 3 ignores the value and clears the selected card by passing null.
                    owner.setPaymentCard(null);
                    return;
                }
            case 4:
                // Kinds 4, 6 and 7 all select a card: kind 4 passes false as the second argument,
                // and the other two pass true.
                this.owner.selectCard((PaymentCard) value, false);
                return;
            case 5:
                {
                    TripPaymentPresenter owner = this.owner;
                    // The trip complete screen closed: the payment options are shown again.
                    owner.updatePaymentOptions(owner.trip);
                    return;
                }
            case 6:
                {
                    TripPaymentPresenter owner = this.owner;
                    // Kind 6 takes the card out of a CardValidation instead of receiving the card
                    // directly.
                    CardValidation validation = (CardValidation) value;
                    Objects.requireNonNull(owner);
                    owner.selectCard(validation.card, true);
                    return;
                }
            case 7:
                this.owner.selectCard((PaymentCard) value, true);
                return;
            default:
                {
                    TripPaymentPresenter owner = this.owner;
                    // The error branch logs the Throwable's message with it and then tells the UI
                    // to show a payment error.
                    Throwable e = (Throwable) value;
                    owner.logger.error(e, "Error on order payment: " + e.getMessage());
                    PaymentEvent.Type type = PaymentEvent.Type.SHOW_PAYMENT_ERROR;
                    Money money = owner.trip.getPaidAmount();
                    // The error event carries the amount already paid on the trip together with
                    // the code 2.
                    PaymentEvent.PaymentError payload = new PaymentEvent.PaymentError(money, 2);
                    owner.post(new PaymentEvent(type, payload));
                    return;
                }
        }
    }

    public ConsumerDispatch(TripPaymentPresenter owner, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores the owner the same way.
        switch (kind) {
            default:
                this.owner = owner;
                return;
        }
    }
}
