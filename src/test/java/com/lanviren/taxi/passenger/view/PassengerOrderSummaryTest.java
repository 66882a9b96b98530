/*
 * Robolectric tests that drive the passenger app's order summary through the real chain of
 * screens: home, address search, summary, and then payment type, confirm order, edit stops, select
 * on map or add card. Robolectric does not launch the next screen, so each step clicks a view,
 * drains the main looper with idle(), takes the queued intent with started() and builds that
 * activity by hand. Setup signs a user in, seeds the in-memory backend with two places and two
 * products, and opens home. Every test first reaches the summary through openSummary(), which
 * keeps the summary's controller so later steps can replay its lifecycle when it returns to the
 * front.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;
import core.CoreModules;
import core.PickupRequest;

import format.MoneyFormatter;

import model.Currency;
import model.Money;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.ListViewWrapper;

import zd.Product;

/**
 * The order summary, as the app opens it: from the home screen's "where to", once the address
 * search has the pickup and the destination.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerOrderSummaryTest {
    /**
     * Every price and expected amount uses this one currency, so the formatted strings compared in
     * the tests match.
     */
    private static final Currency EUR = new Currency("EUR", 2);

    private PassengerApp app;
    private Backend backend;
    private PassengerMainActivity home;
    /**
     * The controller is kept, not only the activity, so tests can pause, stop, restart and resume
     * the summary as if another screen had covered it.
     */
    private org.robolectric.android.controller.ActivityController<PassengerOrderSummaryActivity> summaryScreen;

    @Before
    public void signedInAtHome() {
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        // The user is set on the session before the home view is shown, so home opens signed in.
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("+12015550123");
        ((AppView) app.flow.view).showHome();
        // The fake backend comes from the core component, so tests can seed places, products,
        // cards and wallets and then read back the orders placed.
        backend = ((CoreModules) component.coreComponent).backend;
        // The address search matches typed text against these entries: "central" and "harb" typed
        // in openSummary() pick these two places.
        backend.placeSearch.add("Central Station", "CST", "1 Station Square", 52.3791, 4.9003);
        backend.placeSearch.add("Harbour", "HBR", "2 Quay Street", 52.3900, 4.9200);
        backend.pricing.addProduct(new Product("economy", "Economy", new Money(150L, EUR)), 0, 24);
        backend.pricing.addProduct(new Product("van", "Van", new Money(250L, EUR)), 0, 24);
        // Location permission is granted before home is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
        idle();
    }

    /**
     * Runs every task queued on the main looper; without it, updates that views post would not
     * have happened when the next assertion reads them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen of the class that the app started from one of the given screens (or the app). */
    private Intent started(Class<? extends Activity> screen, Activity... from) {
        for (Activity activity : from) {
            for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
                    intent = shadowOf(activity).getNextStartedActivity()) {
                if (screen.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
        }
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Measures the list at exactly 1080 px wide and at most 600 px tall, then lays it out at its
     * measured height, so the RecyclerView creates and binds child views that getChildAt can
     * return.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String text(View view, int id) {
        // Also works for EditText, which is a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The typed text must be followed by idle() so the hints list fills before it is laid out; the
     * first hint is then clicked.
     */
    private static void pick(PassengerEditWaypointsActivity search, int field, String typed) {
        ((EditText) search.findViewById(field)).setText(typed);
        idle();
        laidOut(search.findViewById(R.id.edit_waypoints_hints_list)).getChildAt(0).performClick();
        idle();
    }

    /** Where to, then the pickup and the destination in the address search: the summary opens. */
    private PassengerOrderSummaryActivity openSummary() {
        // Where to is pressed, the main hint is clicked, and Where to is pressed again before the
        // search intent is taken from home's or the app's queue.
        home.findViewById(R.id.main_where_to_button).performClick();
        idle();
        home.findViewById(R.id.main_hint).performClick();
        home.findViewById(R.id.main_where_to_button).performClick();
        idle();
        Intent intent = started(PassengerEditWaypointsActivity.class, home);
        assertNotNull(intent);
        PassengerEditWaypointsActivity search = Robolectric.buildActivity(PassengerEditWaypointsActivity.class, intent)
                .setup().visible().get();
        idle();
        pick(search, R.id.edit_waypoints_first_address, "central");
        pick(search, R.id.edit_waypoints_second_address, "harb");
        // After both picks the search finishes itself.
        assertTrue(search.isFinishing());

        // The search is checked before home because the search is the screen that starts the
        // summary.
        intent = started(PassengerOrderSummaryActivity.class, search, home);
        assertNotNull(intent);
        summaryScreen = Robolectric.buildActivity(PassengerOrderSummaryActivity.class, intent).setup().visible();
        idle();
        return summaryScreen.get();
    }

    @Test
    public void theSummaryShowsTheRouteAndPricedServicesAndOrdersWithTheChosenServiceAndCash() {
        PassengerOrderSummaryActivity summary = openSummary();

        // startsWith is used because the line may carry more text after the place name.
        assertTrue(text(summary.findViewById(R.id.order_summary_pickup), R.id.order_summary_pickup_text).startsWith("Central Station"));
        assertTrue(text(summary.findViewById(R.id.order_summary_destination), R.id.order_summary_destination_text).startsWith("Harbour"));
        // The route is 1.8 km: each service is priced for 2 started kilometres.
        RecyclerView services = laidOut(summary.findViewById(R.id.order_summary_services));
        // One item for each product added in setup.
        assertEquals(2, services.getAdapter().getItemCount());
        MoneyFormatter money = new MoneyFormatter();
        assertEquals("Economy", text(services.getChildAt(0), R.id.service_item_name));
        // Worked numbers: Economy's 150 times 2 kilometres gives 300, and the Van's 250 times 2
        // gives 500.
        assertEquals(money.format(new Money(300L, EUR)), text(services.getChildAt(0), R.id.service_item_cost));
        assertEquals("Van", text(services.getChildAt(1), R.id.service_item_name));
        assertEquals(money.format(new Money(500L, EUR)), text(services.getChildAt(1), R.id.service_item_cost));
        // With no choice made yet, the first service is the selected one.
        assertTrue(services.getChildAt(0).isSelected());

        // The van is chosen, then cash on the payment type screen.
        services.getChildAt(1).performClick();
        idle();
        // The list is laid out again so that its children reflect the new selection.
        services = laidOut(summary.findViewById(R.id.order_summary_services));
        assertTrue(services.getChildAt(1).isSelected());
        summary.findViewById(R.id.order_summary_payment_type_button).performClick();
        idle();
        Intent intent = started(PassengerPaymentTypeActivity.class, summary, home);
        assertNotNull(intent);
        PassengerPaymentTypeActivity payment = Robolectric.buildActivity(PassengerPaymentTypeActivity.class, intent)
                .setup().visible().get();
        idle();
        payment.findViewById(R.id.payment_type_cash).performClick();
        idle();
        assertTrue(payment.isFinishing());
        // The summary comes back to the front.
        summaryScreen.pause().stop().restart().resume();
        idle();
        assertEquals(summary.getString(R.string.order_summary_cash), text(summary, R.id.order_summary_payment_type_text));

        // Order: the confirm screen opens at the pickup, and confirming there places the order.
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        idle();
        // Ordering closes the summary; the confirm intent may have been queued by the summary, the
        // payment screen or home.
        assertTrue(summary.isFinishing());
        intent = started(PassengerConfirmOrderActivity.class, summary, payment, home);
        assertNotNull(intent);
        PassengerConfirmOrderActivity confirm = Robolectric.buildActivity(PassengerConfirmOrderActivity.class, intent)
                .setup().visible().get();
        idle();
        confirm.findViewById(R.id.confirm_order_details_button).performClick();
        idle();
        assertEquals(1, backend.orders.orders.size());
        PickupRequest order = backend.orders.orders.get(0);
        // Matches the latitude of Central Station in setup, so the order was placed at the picked
        // pickup.
        assertEquals(52.3791, order.pickupTimestamp.latitude, 1e-9);
    }

    @Test
    public void theSummaryDetachedAndAttachedAgainSelectsItsServiceClassOnTheTripAgain() {
        openSummary();
        // The top presenter of the app's view stack is the summary's presenter once openSummary()
        // returns.
        app.delivery.OrderDetailsPresenter presenter = (app.delivery.OrderDetailsPresenter) ((AppView) app.flow.view).top();
        // Detaching and attaching again must restore the trip's service class and its payment
        // methods.
        presenter.onDetach();
        presenter.onAttach();
        idle();
        assertTrue(presenter.tripViewModel.selectedServiceClass.current().isPresent());
        assertFalse(presenter.tripViewModel.paymentMethodsValue.current().isEmpty());
    }

    /** A slow drag across the list, released without a fling; then the list settles. */
    private static void drag(RecyclerView list, float fromX, float toX) {
        // All five events share one down time and are spaced 300 ms apart. Example for 300 to 200:
        // x goes 300, 280, 250, 200, and then up at 200, all at y 10.
        long down = android.os.SystemClock.uptimeMillis();
        float[] xs = {fromX, fromX + (toX - fromX) / 5, fromX + (toX - fromX) / 2, toX, toX};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 300L, action, xs[i], 10, 0));
        }
        // Two seconds of looper time let the snap scroll finish before the selection is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void draggingTheServicesSelectsTheClassTheListSnapsTo() {
        PassengerOrderSummaryActivity summary = openSummary();
        RecyclerView services = summary.findViewById(R.id.order_summary_services);
        // The list was first laid out before it had its width: its spacing is measured again.
        services.invalidateItemDecorations();
        idle();
        assertTrue(services.getChildAt(0).isSelected());

        // Dragged toward the van, the list snaps to it and the van is selected.
        drag(services, 300, 200);
        // The view holders are found by adapter position because after the snap the children may
        // no longer be in index order.
        assertTrue(services.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(services.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // The list reloaded with the van selected; dragged back, it snaps to the economy class.
        drag(services, 100, 200);
        assertTrue(services.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void addStopPricesTheLongerRouteAndRemovingAStopOnTheStopsSheetPricesItAgain() {
        // A third place is added before the summary opens so the added stop's search can find it.
        backend.placeSearch.add("Museum", "MUS", "3 Art Lane", 52.3600, 4.8852);
        PassengerOrderSummaryActivity summary = openSummary();
        // Two points in the route, five allowed by the server.
        View addStop = summary.findViewById(R.id.order_summary_add_stop_on_destination);
        assertEquals(View.VISIBLE, addStop.getVisibility());

        addStop.performClick();
        idle();
        // The add-stop button starts the same address search used for the first route.
        Intent intent = started(PassengerEditWaypointsActivity.class, summary, home);
        assertNotNull(intent);
        PassengerEditWaypointsActivity search = Robolectric.buildActivity(PassengerEditWaypointsActivity.class, intent)
                .setup().visible().get();
        idle();
        // The search asks for a new stop after the destination: its field starts empty.
        assertEquals("", text(search, R.id.edit_waypoints_second_address));
        pick(search, R.id.edit_waypoints_second_address, "muse");

        assertTrue(search.isFinishing());
        // The summary shows the new stop as the destination and prices the longer route: 1.8 km
        // and 4.1 km, 6 started kilometres.
        assertTrue(text(summary.findViewById(R.id.order_summary_destination), R.id.order_summary_destination_text).startsWith("Museum"));
        RecyclerView services = laidOut(summary.findViewById(R.id.order_summary_services));
        // Worked numbers: 6 kilometres at Economy's 150 gives 900.
        assertEquals(new MoneyFormatter().format(new Money(900L, EUR)), text(services.getChildAt(0), R.id.service_item_cost));

        // With three points the destination opens the stops sheet; swiping away the Harbour prices
        // the route from the station to the museum, 2.4 km: 3 started kilometres.
        summary.findViewById(R.id.order_summary_destination).performClick();
        idle();
        // The stops screen opens from the summary, since the route now has three points.
        intent = started(PassengerEditStopsActivity.class, summary, search, home);
        assertNotNull(intent);
        PassengerEditStopsActivity stops = Robolectric.buildActivity(PassengerEditStopsActivity.class, intent)
                .setup().visible().get();
        RecyclerView list = laidOut(stops.findViewById(R.id.edit_stops_stops_list));
        ((ListViewWrapper<?>) stops.getStopsListView()).touchCallback
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle();
        services = laidOut(summary.findViewById(R.id.order_summary_services));
        // Worked numbers: 3 kilometres at 150 gives 450.
        assertEquals(new MoneyFormatter().format(new Money(450L, EUR)), text(services.getChildAt(0), R.id.service_item_cost));
    }

    @Test
    public void aStopAddedOnTheMapBecomesTheDestinationAndIsPriced() {
        // As in the add-stop test, a third place is seeded so the route can be priced.
        backend.placeSearch.add("Museum", "MUS", "3 Art Lane", 52.3600, 4.8852);
        PassengerOrderSummaryActivity summary = openSummary();
        summary.findViewById(R.id.order_summary_add_stop_on_destination).performClick();
        idle();
        Intent intent = started(PassengerEditWaypointsActivity.class, summary, home);
        PassengerEditWaypointsActivity search = Robolectric.buildActivity(PassengerEditWaypointsActivity.class, intent)
                .setup().visible().get();
        idle();
        RecyclerView hints = laidOut(search.findViewById(R.id.edit_waypoints_hints_list));
        // The last hint in the list opens the map picker.
        hints.getChildAt(hints.getChildCount() - 1).performClick();
        idle();
        intent = started(PassengerSelectOnMapActivity.class, search, summary, home);
        PassengerSelectOnMapActivity map = Robolectric.buildActivity(PassengerSelectOnMapActivity.class, intent)
                .setup().visible().get();
        idle();

        // The new stop has no place until the pin settles: it can't be confirmed before.
        assertFalse(map.findViewById(R.id.select_on_map_confirm_button).isEnabled());
        // The camera stops next to the museum's coordinates, which places the pin there.
        map.getMapFragment().onCameraMoved(52.3601, 4.8853, false);
        idle();
        assertTrue(map.findViewById(R.id.select_on_map_confirm_button).isEnabled());
        map.findViewById(R.id.select_on_map_confirm_button).performClick();
        idle();

        // The new stop is the destination, and the longer route is priced as with a picked hint.
        assertTrue(text(summary.findViewById(R.id.order_summary_destination), R.id.order_summary_destination_text).startsWith("Museum"));
        RecyclerView services = laidOut(summary.findViewById(R.id.order_summary_services));
        // The same 900 as with a picked hint, so both ways of adding the stop are priced alike.
        assertEquals(new MoneyFormatter().format(new Money(900L, EUR)), text(services.getChildAt(0), R.id.service_item_cost));
    }

    @Test
    public void cardPaymentWithoutASavedCardAsksForACardAndDoesNotOrder() {
        PassengerOrderSummaryActivity summary = openSummary();
        // The service's partners take cards, so a card is chosen first.
        assertEquals(summary.getString(R.string.order_summary_card), text(summary, R.id.order_summary_payment_type_text));

        // Ordering with a card chosen but none saved must stop on the summary.
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        idle();

        // The hint appears under the payment line, and no order is sent.
        assertEquals(View.VISIBLE, summary.findViewById(R.id.order_summary_payment_type_hint).getVisibility());
        assertEquals(summary.getString(R.string.order_summary_add_card), text(summary, R.id.order_summary_payment_type_hint));
        assertTrue(!summary.isFinishing());
        assertTrue(backend.orders.orders.isEmpty());
        // The order-details presenter stays on top of the view stack.
        assertTrue(((AppView) app.flow.view).top() instanceof app.delivery.OrderDetailsPresenter);

        // The dialog's add card opens the add card page; the card added there, once its bank
        // approves it, pays for the order, which goes on to the confirm screen.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Pause comes before the add card screen is built and stop after it, in the order the
        // summary would see when covered.
        summaryScreen.pause();
        PassengerAddCreditCardActivity add = Robolectric.buildActivity(PassengerAddCreditCardActivity.class,
                started(PassengerAddCreditCardActivity.class, summary, home)).setup().visible().get();
        summaryScreen.stop();
        // The SignedIn helper fills in and submits the card form, which finishes the add card
        // screen.
        start.SignedIn.addCard(add);
        assertTrue(add.isFinishing());
        // The first card in the first emission of observeCards is approved, which makes it usable
        // for payment.
        backend.trips.approveSecureCheck(backend.trips.observeCards().blockingFirst().iterator().next().iterator().next().id);
        summaryScreen.restart().resume();
        idle();
        // Once resumed, the summary names the new card on its payment line instead of the card
        // prompt.
        assertEquals("•••• 5100", text(summary, R.id.order_summary_payment_type_text));
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        idle();
        // Now ordering goes on to the confirm order presenter.
        assertTrue(((AppView) app.flow.view).top() instanceof app.delivery.ConfirmOrderPresenter);
    }

    @Test
    public void aSavedCardShowsOnThePaymentLineByItsNumber() {
        // Saved before the summary opens, so it is there when the summary first chooses a payment
        // method.
        backend.trips.addSavedCard(new saved.SavedCard("card-7", "•••• 4242", null));
        PassengerOrderSummaryActivity summary = openSummary();
        // The service's partners take cards, so the card is chosen first.
        assertEquals("•••• 4242", text(summary, R.id.order_summary_payment_type_text));
    }

    /**
     * The wallet holds 1.00 EUR, chosen on the payment type screen; the economy ride costs 3.00 EUR.
     */
    private PassengerOrderSummaryActivity summaryPaidByAShortWallet() {
        // A new wallet is created and topped up with 100, which is 1.00 EUR as the Javadoc states.
        model.Wallet wallet = backend.wallet.create(new model.Wallet(null, "Main", null, null)).blockingGet();
        backend.wallet.charge(wallet.id, transactions.TransactionType.TOP_UP, 100L);
        PassengerOrderSummaryActivity summary = openSummary();

        summary.findViewById(R.id.order_summary_payment_type_button).performClick();
        idle();
        PassengerPaymentTypeActivity payment = Robolectric.buildActivity(PassengerPaymentTypeActivity.class, started(PassengerPaymentTypeActivity.class, summary, home))
                .setup().visible().get();
        idle();
        // Choosing the wallet finishes the payment screen, and the summary's payment line shows
        // the wallet.
        payment.findViewById(R.id.payment_type_wallet).performClick();
        idle();
        assertEquals(summary.getString(R.string.order_summary_wallet), text(summary, R.id.order_summary_payment_type_text));
        return summary;
    }

    @Test
    public void aWalletThatDoesNotCoverThePriceIsRefusedAndNothingIsOrdered() {
        // The 1.00 EUR wallet is short of the 3.00 EUR economy price.
        PassengerOrderSummaryActivity summary = summaryPaidByAShortWallet();
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        idle();

        // The summary stays open with the hint shown, and no order is sent.
        assertEquals(summary.getString(R.string.order_summary_not_enough_funds), text(summary, R.id.order_summary_payment_type_hint));
        assertTrue(!summary.isFinishing());
        assertTrue(backend.orders.orders.isEmpty());

        // The dialog offers the alternatives: paying in cash orders the ride with cash.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The positive button offers to top up the wallet; the neutral one switches to cash.
        assertEquals(summary.getString(R.string.top_up), dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(summary.getString(R.string.order_summary_cash), text(summary, R.id.order_summary_payment_type_text));
        // Paying in cash goes straight on to the confirm order presenter.
        assertTrue(((AppView) app.flow.view).top() instanceof app.delivery.ConfirmOrderPresenter);
    }

    @Test
    public void theShortWalletsThirdChoiceOrdersAnywayByWallet() {
        PassengerOrderSummaryActivity summary = summaryPaidByAShortWallet();
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        idle();

        // The dialog's negative button is the third choice and keeps the wallet.
        android.widget.Button orderAnyway = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Order anyway", orderAnyway.getText().toString());
        orderAnyway.performClick();
        idle();
        // The summary goes on to the confirm screen, the order still paid by the wallet.
        assertTrue(summary.isFinishing());
        // The confirm presenter's billing holds only the wallet method, so the shortfall did not
        // change how the order is paid.
        assertEquals(java.util.Collections.singleton(model.PaymentMethod.WALLET),
                ((app.delivery.ConfirmOrderPresenter) ((AppView) app.flow.view).top()).billing.methods);
    }
}
