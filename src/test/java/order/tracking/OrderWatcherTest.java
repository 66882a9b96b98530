package order.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.AppComponent;
import core.AppState;
import core.PickupRequest;

import domain.OrderStatus;

import io.reactivex.schedulers.Schedulers;

import navigation.ScreenContext;

public class OrderWatcherTest {

    @Test
    public void tracksAnAcceptedOrderUntilItFinishesAndPausesInTheBackground() {
        AppState state = new AppState(Schedulers.trampoline());
        ScreenContext<AppState, AppComponent> context = new ScreenContext<>(state, null, null);
        new OrderWatcher().attach(context);

        state.putOrder(new PickupRequest(7L, OrderStatus.CREATED));
        assertFalse(context.isTracking());

        state.putOrder(new PickupRequest(7L, OrderStatus.ACCEPTED));
        assertTrue(context.isTracking());

        context.environment.settings.trackingPaused.onNext(true);
        assertFalse(context.isTracking());
        context.environment.settings.trackingPaused.onNext(false);
        assertTrue(context.isTracking());

        // The finished order is the same order under another status, so tracking stops.
        state.putOrder(new PickupRequest(7L, OrderStatus.COMPLETED));
        assertFalse(context.isTracking());
    }
}
