package resolver;

import java.util.List;

import core.PickupRequest;

import model.CardInfo;

/**
 * Finds which cards may pay for a trip.
 */
public final class CardResolver {
    private CardResolver() {
    }

    /**
     * Returns whatever the trip's getCards gives, with no filtering, null included.
     */
    public static List<CardInfo> resolve(PickupRequest trip) {
        return trip.getCards();
    }
}
