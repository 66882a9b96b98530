package app.delivery;

import java.util.Objects;

import model.Money;
import model.PaymentState;

import app.wallet.validation.CardValidation;

/**
 * One Rx consumer for the trip payment screen: kind picks which presenter method receives the
 * value, and any kind without a case is treated as an error handler.
 */
public final class ConsumerDispatch implements io.reactivex.functions.Consumer {
    public final int kind;
    public final TripPaymentPresenter owner;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    TripPaymentPresenter owner = this.owner;
                    signals.Trigger event = (signals.Trigger) value;
                    owner.updateSosButton();
                    return;
                }
            case 1:
                this.owner.showPaymentError((PaymentState) value);
                return;
            case 2:
                this.owner.updatePaymentOptions((screen.PickupRequest) value);
                return;
            case 3:
                {
                    TripPaymentPresenter owner = this.owner;
                    wallet.SavedCard event = (wallet.SavedCard) value;
                    // A saved-card event only clears the selected card; the card itself is not
                    // used.
                    owner.setPaymentCard(null);
                    return;
                }
            case 4:
                // Cards chosen here pass false and those in kinds 6 and 7 pass true, so the flag
                // tells selectCard which path chose the card.
                this.owner.selectCard((wallet.SavedCard) value, false);
                return;
            case 5:
                {
                    TripPaymentPresenter owner = this.owner;
                    base.OrderPresenter presenter = (base.OrderPresenter) value;
                    owner.refresh();
                    return;
                }
            case 6:
                {
                    TripPaymentPresenter owner = this.owner;
                    CardValidation validation = (CardValidationResult) value;
                    Objects.requireNonNull(owner);
                    owner.selectCard(validation.card, true);
                    return;
                }
            case 7:
                this.owner.selectCard((wallet.SavedCard) value, true);
                return;
            default:
                {
                    TripPaymentPresenter owner = this.owner;
                    // The fallback branch casts to Throwable, so a kind above 7 must only be used
                    // as an error consumer.
                    Throwable e = (Throwable) value;
                    owner.logger.error(e, "Error on order payment: " + e.getMessage());
                    events.PaymentEvent.Type type = events.PaymentEvent.Type.SHOW_PAYMENT_ERROR;
                    Money money = owner.trip.getProcessed();
                    // The error payload carries the amount already processed, which may be null.
                    events.PaymentEvent.Payload payload = new events.PaymentEvent.Payload(money, 2);
                    owner.send(new events.PaymentEvent(type, payload));
                    return;
                }
        }
    }

    public ConsumerDispatch(TripPaymentPresenter owner, int kind) {
        this.kind = kind;
        // Every kind stores the same owner; the switch has only a default branch.
        switch (kind) {
            default:
                this.owner = owner;
                return;
        }
    }
}
