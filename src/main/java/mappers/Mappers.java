package mappers;

import java.util.Map;
import java.util.Optional;

import app.delivery.ServiceClassState;

import io.reactivex.functions.Function;

import model.Money;

/**
 * Mappers of the order summary's streams.
 */
public final class Mappers {
    /**
     * The cheapest known price among the service classes' prices; empty while none is known.
     */
    public static final Function<Map<orderinfo.Location, ServiceClassState>, Optional<Money>> TO_ESTIMATE = prices -> {
        Money cheapest = null;
        for (ServiceClassState state : prices.values()) {
            // Classes without a price are skipped; on equal amounts the first one met stays.
            if (state.price != null && (cheapest == null || state.price.amount < cheapest.amount)) {
                cheapest = state.price;
            }
        }
        // Empty when no class has a price yet, including when the map is empty.
        return Optional.ofNullable(cheapest);
    };

    private Mappers() {
    }
}
