package orderutil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import common.Pair;

import config.PartnerTariff;

import model.PaymentMethod;
import model.Tariff;

import trip.TripViewModel;

import values.PaymentOptions;

/**
 * Reads the order being made from its trip.
 */
public final class OrderUtils {
    private OrderUtils() {
    }

    /**
     * The payment methods the chosen service class's partners take, and those chosen.
     */
    public static PaymentOptions paymentOptions(TripViewModel trip) {
        // The offered methods are a new list in the order the partners name them. The chosen set
        // is passed on exactly as current() returns it.
        return new PaymentOptions(new ArrayList<>(classMethods(trip)), trip.paymentMethodsValue.current());
    }

    /**
     * The tariffs the order can be placed with (those of the chosen class's partners that take
     * the chosen payment).
     */
    public static List<Tariff> availableTariffs(TripViewModel trip) {
        // Nothing is filtered here; the trip's availableTariffs already holds the list.
        return trip.availableTariffs.tariffs.current();
    }

    public static List<PaymentMethod> selectedPaymentMethods(TripViewModel trip) {
        // This is a copy, so callers may change it without touching the trip.
        return new ArrayList<>(trip.paymentMethodsValue.current());
    }

    /**
     * Whether the user has an order in progress.
     */
    public static boolean hasActiveOrder(TripViewModel trip) {
        // Each link is checked for null, so a trip without stops or state has no active order.
        return trip.stops != null && trip.stops.state != null && !trip.stops.state.orders.isEmpty();
    }

    /**
     * The payment methods of the chosen class other than the wallet, to offer instead of it.
     */
    public static List<PaymentMethod> getAlternatives(TripViewModel trip) {
        List<PaymentMethod> alternatives = new ArrayList<>(classMethods(trip));
        // remove drops only the first WALLET. That is enough, because the set holds each method
        // once.
        alternatives.remove(PaymentMethod.WALLET);
        return alternatives;
    }

    /**
     * The same as {@link #getAlternatives(TripViewModel)} for the draft's trip.
     */
    public static List<PaymentMethod> getAlternatives(app.delivery.OrderDraft draft) {
        return getAlternatives(draft.trip);
    }

    /**
     * The partner tariffs of the chosen service class; empty before one is chosen.
     */
    public static List<PartnerTariff> classTariffs(TripViewModel trip) {
        Optional<orderinfo.Location> chosen = trip.selectedServiceClass.current();
        List<Pair<orderinfo.Location, List<PartnerTariff>>> classes = trip.serviceClasses.current();
        // Location equality is by id, so the chosen class still matches after its title changes.
        if (chosen.isPresent() && classes != null) {
            for (Pair<orderinfo.Location, List<PartnerTariff>> item : classes) {
                if (item.first.equals(chosen.get())) {
                    // The stored list itself is returned, not a copy.
                    return item.second;
                }
            }
        }
        // A new empty list is returned, so callers may add to it.
        return new ArrayList<>();
    }

    private static Set<PaymentMethod> classMethods(TripViewModel trip) {
        // A linked set keeps each method once, in the order first seen. Partners taking CASH, CARD
        // and then CARD, WALLET give CASH, CARD, WALLET.
        Set<PaymentMethod> methods = new LinkedHashSet<>();
        for (PartnerTariff tariff : classTariffs(trip)) {
            methods.addAll(tariff.paymentMethods);
        }
        return methods;
    }

    /**
     * The pickup time chosen in the flow; empty while the default is kept.
     */
    public static Object getSelection(app.pickup.PickupFlow flow) {
        return flow.selectedTimestamp.current();
    }

    /**
     * The pickup points the flow offers; none before they are known.
     */
    public static List<place.Location> getLocations(app.pickup.PickupFlow flow) {
        List<place.Location> locations = flow.locations.current();
        // A null list becomes a new empty one.
        return locations != null ? locations : new ArrayList<>();
    }

    public static Optional<place.Location> getSelectedLocation(app.pickup.PickupFlow flow) {
        return flow.selectedLocation.current();
    }

    /**
     * The tags, comma-separated.
     */
    public static String join(Set<?> tags) {
        // The order follows the set's iteration. Tags A and B give "A, B", an empty set gives "",
        // and a null tag becomes "null".
        List<String> names = new ArrayList<>();
        for (Object tag : tags) {
            names.add(String.valueOf(tag));
        }
        return String.join(", ", names);
    }
}
