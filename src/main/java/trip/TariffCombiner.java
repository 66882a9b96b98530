package trip;

import java.util.Collection;
import java.util.List;

import events.ViewState;

import io.reactivex.functions.BiFunction;

import model.PaymentMethod;
import model.Tariff;

import storage.StoredCard;

/**
 * The payment type the order will be paid with, from the available tariffs and the stored cards:
 * the first chosen payment method (cash when none is chosen) and, for a card, the code (masked
 * number) of the first stored card paying with an available tariff.
 */
public final class TariffCombiner implements BiFunction<List<Tariff>, Collection<StoredCard>, ViewState.PaymentType> {
    public final TripViewModel trip;

    public TariffCombiner(TripViewModel trip) {
        this.trip = trip;
    }

    @Override
    public ViewState.PaymentType apply(List<Tariff> tariffs, Collection<StoredCard> cards) {
        PaymentMethod method = trip.paymentMethodsValue.current().isEmpty()
                ? PaymentMethod.CASH
                : trip.paymentMethodsValue.current().iterator().next();
        String card = null;
        if (method == PaymentMethod.CREDIT_CARD) {
            for (StoredCard stored : cards) {
                if (tariffs.contains(stored.info.tariff)) {
                    card = stored.info.card.code;
                    break;
                }
            }
        }
        return new ViewState.PaymentType(method, card);
    }
}
