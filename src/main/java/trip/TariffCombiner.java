package trip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import events.ViewState;

import io.reactivex.functions.BiFunction;

import model.CardInfo;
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
        // With several methods chosen, the set's iteration order decides which one counts as
        // first.
        PaymentMethod method = trip.paymentMethodsValue.current().isEmpty()
                ? PaymentMethod.CASH
                : trip.paymentMethodsValue.current().iterator().next();
        // Cards are looked up only for credit card payment; every other method gets no card.
        List<CardInfo> paying = method == PaymentMethod.CREDIT_CARD ? cardsPaying(tariffs, cards) : Collections.emptyList();
        // No stored card matching an available tariff gives a null card code.
        String card = paying.isEmpty() ? null : paying.get(0).code;
        return new ViewState.PaymentType(method, card);
    }

    /**
     * The stored cards' cards that pay with one of the tariffs, once each, in order.
     */
    public static List<CardInfo> cardsPaying(List<Tariff> tariffs, Collection<StoredCard> stored) {
        // Drops repeated (equal) cards but keeps the first-seen order, e.g. cards A, B, A give A,
        // B.
        Set<CardInfo> cards = new LinkedHashSet<>();
        for (StoredCard card : stored) {
            // contains compares tariffs with equals.
            if (tariffs.contains(card.info.tariff)) {
                cards.add(card.info.card);
            }
        }
        return new ArrayList<>(cards);
    }
}
