/*
 * Runs a pickup lookup when call() is invoked: it loads from the holder's source for the stored
 * timestamp and returns that result either as loaded or passed through a mapper, depending on
 * kind.
 */
package app.order2;

import java.util.concurrent.Callable;

import app.analytics.StreamMappers;

import model.PickupTimestamp;

public final class DeferredCall implements Callable {
    public final int kind;
    public final PickupService holder;
    public final PickupTimestamp timestamp;

    public DeferredCall(PickupService holder, PickupTimestamp timestamp, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        // Kind 0 maps with the shared PICKUP_MAPPER, kind 1 with a new PickupMapper built for this
        // timestamp, and any other kind returns the load unmapped.
        switch (kind) {
            case 0: {
                PickupService service = this.holder;
                return service.source.load(this.timestamp).map(StreamMappers.PICKUP_MAPPER);
            }
            case 1: {
                PickupService service = this.holder;
                return service.source.load(this.timestamp).map(new PickupMapper(this.timestamp, 0));
            }
            default: {
                PickupService service = this.holder;
                return service.source.load(this.timestamp);
            }
        }
    }
}
