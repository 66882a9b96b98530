package priority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.Tariff;

import trip.TripViewModel;

/**
 * Writes the tariffs the order should be placed with into the trip.
 */
public final class PickupErrorUtils {
    private PickupErrorUtils() {
    }

    /**
     * Chooses the tariffs that the user's preferred cards pay with, in order.
     */
    public static void prioritizeCards(TripViewModel trip, List<Tariff> tariffs) {
        // Copied, so later changes to the caller's list do not reach the trip. The order is kept.
        trip.chosenTariffs.set(new ArrayList<>(tariffs));
    }

    /**
     * Chooses the tariffs a page gave back for the order.
     */
    @SuppressWarnings("unchecked")
    public static void update(TripViewModel trip, Collection<?> tariffs) {
        // The unchecked cast does not check elements, so a non-Tariff fails only when it is read
        // as a Tariff.
        trip.chosenTariffs.set(new ArrayList<>((Collection<Tariff>) tariffs));
    }
}
