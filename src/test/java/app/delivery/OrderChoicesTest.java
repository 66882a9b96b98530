/*
 * Robolectric tests for the screens a passenger uses to make choices for an order: ride options,
 * card selection, the order's coupons with its add-promo screen, and products. Each test signs in
 * through the SignedIn helper, seeds the stores or backend the screen reads, and opens the screen
 * with SignedIn.present, which presents the presenter through the host and gives back the activity
 * of the expected class. Rows are read with SignedIn.row, and the main looper is idled after every
 * click so the handler has run before the assertions. Results are checked where the screens send
 * them: a Subject, the order's payment method, the card presenter's selected card, and whether the
 * screen is finishing.
 */
package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SignedIn.row;

import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerAddPromoActivity;
import com.lanviren.taxi.passenger.view.PassengerCardSelectionActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderCouponsActivity;
import com.lanviren.taxi.passenger.view.PassengerProductsActivity;
import com.lanviren.taxi.passenger.view.PassengerRideOptionsActivity;

import api.PromoCodeRequest;
import app.model.PaymentMethod;
import app.model.PaymentProvider;
import backend.WalletBackend;
import cards.PaymentCard;
import core.PickupRequest;
import domain.OrderStatus;
import items.ItemChange;
import model.CardInfo;
import protocol.RideOption;
import subject.Subject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * The choices for an order: ride options, the card picker, the products and the order's coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChoicesTest {

    /**
     * There is no Before method: each test calls signIn first, which sets both fields.
     */
    private PassengerApp app;
    private PassengerMainActivity home;

    /**
     * Signed-in start on the home screen. Nothing in the app opens the ride options or the order's
     * coupon choice (its one opener, SourceLayerSupplier type 0, is never asked for); the card picker
     * opens from the trip payment screen and the products from the order summary. The tests open
     * the presenters through the host, as their openers do.
     */
    private void signIn() {
        app = SignedIn.app();
        SignedIn.signIn("+12015550123");
        // The home screen is built after sign-in, so it starts with a user.
        home = SignedIn.home();
    }

    @Test
    public void theChosenRideOptionsArePublishedWhenTheUserApplies() {
        signIn();
        // The Subject's starting value is the options that start checked; apply later writes the
        // new choice into it.
        Subject<List<RideOption>> chosen = new Subject<>(Collections.singletonList(RideOption.CHILD_SEAT));
        PassengerRideOptionsActivity screen = SignedIn.present(home, () -> new OptionsPresenter(SignedIn.host(), chosen),
                PassengerRideOptionsActivity.class);
        RecyclerView list = screen.findViewById(R.id.ride_options_list);

        // One row per RideOption value, whatever the Subject holds.
        assertEquals(RideOption.values().length, list.getAdapter().getItemCount());
        // Row 0 is the child seat, checked because the Subject starts with it.
        CheckedTextView childSeat = (CheckedTextView) row(list, 0);
        assertEquals(screen.getString(R.string.ride_option_child_seat), childSeat.getText().toString());
        assertTrue(childSeat.isChecked());

        // Row 1 is PET: the published list after apply is CHILD_SEAT then PET.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckedTextView) row(list, 1)).isChecked());

        screen.findViewById(R.id.ride_options_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Applying replaces the Subject's value with the checked options and closes the screen.
        assertEquals(Arrays.asList(RideOption.CHILD_SEAT, RideOption.PET), chosen.current());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetClearsTheOptionsWithoutPublishing() {
        signIn();
        Subject<List<RideOption>> chosen = new Subject<>(Collections.singletonList(RideOption.PET));
        PassengerRideOptionsActivity screen = SignedIn.present(home, () -> new OptionsPresenter(SignedIn.host(), chosen),
                PassengerRideOptionsActivity.class);
        RecyclerView list = screen.findViewById(R.id.ride_options_list);

        // Reset unchecks every row on screen but publishes nothing: the Subject still holds only
        // PET because apply was never tapped.
        screen.findViewById(R.id.ride_options_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < RideOption.values().length; i++) {
            assertEquals(false, ((CheckedTextView) row(list, i)).isChecked());
        }
        assertEquals(Collections.singletonList(RideOption.PET), chosen.current());
    }

    @Test
    public void theCardPickerChoosesAnActiveCardThatTheOrderAllows() {
        signIn();
        // Nothing in the build loads the saved cards yet: the test puts them in the card store.
        List<PaymentCard> saved = new ArrayList<>();
        // The two cards differ only in id, label and the flag after CardData, and both ids are in
        // the allowed list, so that flag is what lets k1 be chosen and keeps k2 from being chosen.
        saved.add(new PaymentCard(new PaymentCard.CardData(new CardInfo("k1", "**** 4242"), false, null), true));
        saved.add(new PaymentCard(new PaymentCard.CardData(new CardInfo("k2", "**** 1881"), false, null), false));
        ((app.order.AppComponent) app.flow.state.component).coreComponent.cardUseCase().cards.set(saved);
        // Allowed payment methods are listed by card id, one for each saved card.
        List<PaymentMethod> allowed = Arrays.asList(
                new PaymentMethod("k1", PaymentProvider.PAYU), new PaymentMethod("k2", PaymentProvider.PAYU));
        CardSelectionPresenter picker = new CardSelectionPresenter(SignedIn.host(), allowed, "Card");

        PassengerCardSelectionActivity screen = SignedIn.present(home, () -> picker,
                PassengerCardSelectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.card_selection_list);
        // Both saved cards get a row, including the one that cannot be chosen.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("**** 1881", ((TextView) row(list, 1).findViewById(R.id.choice_title)).getText().toString());

        // The second card waits for a check: tapping it chooses nothing.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping k2 leaves selectedCard null and keeps the screen open.
        assertNull(picker.selectedCard);
        assertFalse(screen.isFinishing());

        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping k1 sets selectedCard to it and closes the picker.
        assertEquals("k1", picker.selectedCard.getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCouponChosenForTheOrderBecomesItsPaymentAndChoosingItAgainCloses() {
        signIn();
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        WalletBackend backend = (WalletBackend) component.coreComponent.walletApi();
        // Two coupons are issued to the backend; issuing alone does not put them in the coupon
        // store.
        backend.issueCoupon("SPRING5", 500L, 0.1);
        backend.issueCoupon("RIDE20", 2000L, 0.2);
        // Nothing in the build loads the user's coupons yet: the test puts the ones the backend
        // added in the coupon store.
        ItemChange spring = backend.apply(new PromoCodeRequest("SPRING5")).test().values().get(0);
        ItemChange ride = backend.apply(new PromoCodeRequest("RIDE20")).test().values().get(0);
        // Rows follow this order: SPRING5 at 0, RIDE20 at 1.
        component.coreComponent.couponStore().put(Arrays.asList(spring, ride));
        PickupRequest order = new PickupRequest(7L, OrderStatus.CREATED);
        // The order starts paying with the SPRING5 coupon, so that row's tick shows first.
        order.paymentMethod = new PaymentMethod(spring.getId().value, PaymentProvider.COUPON);
        ((core.AppState) app.flow.state).putOrder(order);

        PassengerOrderCouponsActivity screen = SignedIn.present(home,
                () -> new PaymentMethodPresenter(SignedIn.host(), order), PassengerOrderCouponsActivity.class);
        RecyclerView list = screen.findViewById(R.id.order_coupons_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("RIDE20", ((TextView) row(list, 1).findViewById(R.id.choice_title)).getText().toString());
        // The tick is visible only on the coupon the order pays with; the other row's tick is
        // INVISIBLE and still takes its place in the row.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.choice_tick).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.choice_tick).getVisibility());

        // Choosing a different coupon sets the order's payment method to a COUPON method with that
        // coupon's id and moves the tick, but the screen stays open.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new PaymentMethod(ride.getId().value, PaymentProvider.COUPON), order.paymentMethod);
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.choice_tick).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.choice_tick).getVisibility());
        assertFalse(screen.isFinishing());

        // The coupon already set: the screen just closes.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPromoCodeAddedFromTheOrdersCouponsBecomesItsPayment() {
        signIn();
        WalletBackend backend = (WalletBackend) ((app.order.AppComponent) app.flow.state.component).coreComponent.walletApi();
        // Only issued here: the code reaches the order through the add-promo screen.
        backend.issueCoupon("AUTUMN3", 300L, 0.3);
        PickupRequest order = new PickupRequest(8L, OrderStatus.CREATED);
        ((core.AppState) app.flow.state).putOrder(order);
        PassengerOrderCouponsActivity screen = SignedIn.present(home,
                () -> new PaymentMethodPresenter(SignedIn.host(), order), PassengerOrderCouponsActivity.class);

        // The right toolbar icon on the coupons screen opens the add-promo screen.
        screen.findViewById(R.id.toolbar_icon_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PassengerAddPromoActivity add = SignedIn.next(screen, PassengerAddPromoActivity.class);
        ((EditText) add.findViewById(R.id.add_promo_promo_code)).setText("AUTUMN3");
        add.findViewById(R.id.add_promo_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Activating the code closes the add-promo screen and sets the order's payment provider to
        // COUPON.
        assertTrue(add.isFinishing());
        assertEquals(PaymentProvider.COUPON, order.paymentMethod.provider);
        // Applying the same code a second time gives one error, which shows the add-promo screen's
        // activation reached this backend.
        assertEquals(1, backend.apply(new PromoCodeRequest("AUTUMN3")).test().errorCount());
    }

    @Test
    public void theProductListShowsTheSavedRowsAndOnesAddedWhileItIsOpen() {
        signIn();
        // The product rows come from this store's items: one item is added now and one later,
        // while products gets only p1.
        app.order2.CardStore store = ((app.order.AppComponent) app.flow.state.component).cardStore();
        store.cards.add(new sg.Item("p1", "Comfort"));
        ((core.AppState) app.flow.state).displaySettings.compactTitle = true;
        List<zd.Product> products = Collections.singletonList(new zd.Product("p1", "Comfort", null));

        PassengerProductsActivity screen = SignedIn.present(home, () -> new OrderHistoryPresenter(SignedIn.host(), products),
                PassengerProductsActivity.class);
        RecyclerView list = screen.findViewById(R.id.products_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.products_title).getVisibility());

        // After a second store item is added and the looper runs, the open list shows 2 rows, the
        // new one being Van; products still holds only p1.
        store.cards.add(new sg.Item("p2", "Van"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Van", ((TextView) row(list, 1).findViewById(R.id.choice_title)).getText().toString());
    }
}
