/*
 * Checks when orders are tracked. First the order watcher is attached straight to a state, where
 * tracking runs only while order 7 is accepted and tracking is not paused. Then the whole
 * signed-in app is used: a driver accepting a placed order starts tracking, and the home screen
 * going to the background pauses it until the screen comes back.
 */
package order.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.domain.DeliverySlot;
import app.model.PlacedOrder;
import app.model.StoreSelection;
import app.payment.BillingInfo;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import core.AppComponent;
import core.AppState;
import core.CoreModules;
import core.PickupRequest;

import domain.OrderStatus;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import model.PickupTimestamp;

import navigation.ScreenContext;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class OrderWatcherTest {

    @Test
    public void tracksAnAcceptedOrderUntilItFinishesAndPausesInTheBackground() {
        AppState state = new AppState(Schedulers.trampoline());
        ScreenContext<AppState, AppComponent> context = new ScreenContext<>(state, null, null);
        new OrderWatcher().attach(context);

        // A created order is not tracked; only acceptance starts tracking.
        state.putOrder(new PickupRequest(7L, OrderStatus.CREATED));
        assertFalse(context.isTracking());

        state.putOrder(new PickupRequest(7L, OrderStatus.ACCEPTED));
        assertTrue(context.isTracking());

        // The settings' pause flag overrides the accepted order; clearing it resumes tracking
        // without any new order.
        context.environment.settings.trackingPaused.onNext(true);
        assertFalse(context.isTracking());
        context.environment.settings.trackingPaused.onNext(false);
        assertTrue(context.isTracking());

        // The finished order is the same order under another status, so tracking stops.
        state.putOrder(new PickupRequest(7L, OrderStatus.COMPLETED));
        assertFalse(context.isTracking());
    }

    @Test
    public void theAppsOrderTrackingPausesAfterHomeAndGoesOnWhenTheAppComesBack() {
        CoreModules modules = (CoreModules) SignedIn.signIn("2015550123").coreComponent;
        SignedIn.host().showHome();
        ActivityController<PassengerMainActivity> home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible();
        SignedIn.idle();
        // An order is placed and a driver accepts it: the app tracks it.
        PlacedOrder placed = modules.state.orderDataProvider.placeOrder(new DeliverySlot(), new StoreSelection(false),
                new BillingInfo(new StoreSelection(false)), new PickupTimestamp(52.52, 13.405, 10f, 0L),
                point -> Maybe.empty(), Schedulers.trampoline()).blockingGet();
        // The backend moves the order one step along its course, from created to accepted, and
        // tells the app of the change.
        modules.backend.orders.advance(modules.backend.orders.find(placed.id).id());
        SignedIn.idle();
        ScreenContext<?, ?> context = SignedIn.app().flow.context;
        assertTrue(context.isTracking());

        // Home: the screen pauses and stops, and the app is in the background.
        home.pause().stop();
        SignedIn.idle();
        assertFalse(context.isTracking());

        // Restart, then resume, as when the app is brought back.
        home.restart().resume();
        SignedIn.idle();
        assertTrue(context.isTracking());
    }
}
