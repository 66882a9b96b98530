package app.delivery;

import io.reactivex.functions.Consumer;

import model.HintResult;
import model.Stop;

/**
 * The address picker's reactions under the name its presenter uses: the hint helper
 * {@link HintsConsumer} of the same kind (0 the point picked on the map, 1 a tapped hint, 2 and 3
 * the loading, 4 keeps the hints found, 5 shows them); the point picked on the map is handed on as
 * a hint result.
 */
@SuppressWarnings("rawtypes")
public final class TripConsumer implements Consumer {
    public final HintsConsumer consumer;

    public TripConsumer(TripPresenter owner, int kind) {
        this.consumer = new HintsConsumer(owner, kind);
    }

    @Override
    public void accept(Object value) {
        // Only kind 0 converts: the picked Stop becomes a hint result with its address and
        // position, and a null position when the stop has no point.
        if (consumer.caseIndex == 0) {
            Stop stop = (Stop) value;
            value = new HintResult(stop.address, stop.point != null ? stop.point.position : null, null);
        }
        consumer.accept(value);
    }
}
