/*
 * Drives OrderDataProvider.placeOrder directly with a TestScheduler, so the 5 s limit on the
 * pickup-point lookup runs on virtual time. Each test passes its own lookup function as the answer
 * source: one that never answers, one that answers at once, or one that must not be called. The
 * resulting order is then read back from backend.orders by the id that placeOrder emits.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.domain.DeliverySlot;
import app.model.PlacedOrder;
import app.model.StoreSelection;
import app.payment.BillingInfo;

import backend.Backend;

import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.CoreModules;
import core.PickupRequest;

import domain.Location;
import domain.OrderStatus;
import domain.PlaceDetails;

import io.reactivex.Maybe;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.MaybeSubject;

import java.util.concurrent.TimeUnit;

import model.PickupTimestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Placing an order through the state's order data (OrderDataProvider.placeOrder) against the
 * backend stand-in: a pickup order whose billing store is not a pickup store has its pickup
 * point looked up first, for at most 5 s. No screen in the build places orders yet, so the tests
 * call the order data the way the confirm step would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    private final PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
    private final AppState state = (AppState) app.flow.state;
    private final Backend backend = ((CoreModules) ((AppComponent) state.component).coreComponent).backend;
    /**
     * The raw pickup point: latitude 52.52, longitude 13.405, which the order keeps unless the
     * lookup answers in time.
     */
    private final PickupTimestamp pickup = new PickupTimestamp(52.5200, 13.4050, 10f, 0L);

    @Test
    public void anAddressLookupThatTakesLongerThan5sIsDroppedAndTheOrderGoesToTheRawPickupPoint() {
        // Virtual time moves only when the test advances it, so the timeout fires exactly when the
        // test chooses.
        TestScheduler clock = new TestScheduler();
        // Never completed, so the lookup hangs until the timeout drops it.
        MaybeSubject<PlaceDetails> neverAnswers = MaybeSubject.create();

        TestObserver<PlacedOrder> placed = state.orderDataProvider.placeOrder(new DeliverySlot(), new StoreSelection(true),
                new BillingInfo(new StoreSelection(false)), pickup, point -> neverAnswers, clock).test();
        // At 4999 ms nothing has been sent: the order waits for the lookup, and backend.orders is
        // still empty.
        clock.advanceTimeBy(4999, TimeUnit.MILLISECONDS);
        placed.assertNoValues();
        assertTrue(backend.orders.orders.isEmpty());

        // The last millisecond reaches 5000 ms, the timeout ends the lookup, and the order goes
        // out with the raw coordinates.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        placed.assertValueCount(1);
        PickupRequest order = backend.orders.find(placed.values().get(0).id);
        assertEquals(52.5200, order.pickupTimestamp.latitude, 0);
        assertEquals(13.4050, order.pickupTimestamp.longitude, 0);
        // The app's state holds the new order, which the backend then moves on.
        assertEquals(OrderStatus.CREATED, state.orders.get(state.orders.indexOf(order)).status());
        // The status moves from CREATED to ACCEPTED in the state's list, so the state follows what
        // the backend does with the order.
        backend.orders.advance(order.id());
        assertEquals(OrderStatus.ACCEPTED, state.orders.get(state.orders.indexOf(order)).status());
    }

    @Test
    public void anAddressFoundWithin5sIsWhereThePickupGoes() {
        TestScheduler clock = new TestScheduler();
        PlaceDetails entrance = new PlaceDetails("p1", "Main entrance", "Unter den Linden 1", new Location(52.5170, 13.3889));

        TestObserver<PlacedOrder> placed = state.orderDataProvider.placeOrder(new DeliverySlot(), new StoreSelection(true),
                new BillingInfo(new StoreSelection(false)), pickup, point -> Maybe.just(entrance), clock).test();

        // Maybe.just answers when subscribed, so the order is placed without advancing the clock
        // and takes the entrance's coordinates.
        placed.assertValueCount(1);
        PickupRequest order = backend.orders.find(placed.values().get(0).id);
        assertEquals(52.5170, order.pickupTimestamp.latitude, 0);
        assertEquals(13.3889, order.pickupTimestamp.longitude, 0);
    }

    @Test
    public void withoutAPickupStoreTheAddressIsNotLookedUp() {
        TestScheduler clock = new TestScheduler();
        MaybeSubject<PlaceDetails> lookup = MaybeSubject.create();

        // The first selection is not a pickup store here, so no lookup should start.
        TestObserver<PlacedOrder> placed = state.orderDataProvider.placeOrder(new DeliverySlot(), new StoreSelection(false),
                new BillingInfo(new StoreSelection(false)), pickup, point -> lookup, clock).test();

        placed.assertValueCount(1);
        // No subscriber on the subject shows that the lookup function's result was never used.
        assertTrue(!lookup.hasObservers());
        assertEquals(52.5200, backend.orders.find(placed.values().get(0).id).pickupTimestamp.latitude, 0);
    }
}
