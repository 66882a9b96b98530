/*
 * Robolectric tests of the passenger home screen. The fields take the application's flow component
 * and its in-memory backend when the test instance is created. Each test seeds wallet, places,
 * orders, profile or pricing there before signedInHome signs in and opens home. Location access is
 * granted or withheld through the application shadow. Without it, home shows a location policy
 * hint; the first tap on where-to or a recent place stops there, and clicking the hint lets the
 * next tap go on. Tests then check views, the host's top presenter and the activities started
 * next.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.domain.DeliverySlot;
import app.model.UserProfile;
import app.model.StoreSelection;
import app.payment.BillingInfo;

import backend.Backend;

import com.google.firebase.auth.FirebaseAuth;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;
import core.CoreModules;

import identitycode.IdentityCodePresenter;

import java.util.Calendar;

import model.Address;
import model.Money;
import model.PlaceLocation;
import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.SignedIn;

import zd.Product;

@RunWith(RobolectricTestRunner.class)
public class PassengerMainTest {

    /**
     * Robolectric creates a new application for each test, so these fields are read afresh for
     * every test instance.
     */
    private final PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
    private final app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
    private final Backend backend = ((CoreModules) component.coreComponent).backend;

    /**
     * The signed-in start: the user is signed in and the app opens its home screen.
     */
    private PassengerMainActivity signedInHome() {
        SignedIn.signIn("2015550123");
        return SignedIn.home();
    }

    /**
     * Reads a TextView's current text by id.
     */
    private static String text(PassengerMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeScreenShowsTheMapAtTheUsersLocationAndItsButtonsForASignedInUser() {
        // The permission and a simulated GPS fix are set before home opens, so the map centres on
        // that fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7128);
        here.setLongitude(-74.006);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        // The top-up of 1250 must show on the balance button with digits starting 125, whatever
        // the format; for example, text 12.50 strips to 1250.
        Wallet wallet = backend.wallet.create(new Wallet(null, "Main", null, null)).blockingGet();
        backend.wallet.charge(wallet.id, transactions.TransactionType.TOP_UP, 1250L);

        PassengerMainActivity activity = signedInHome();

        assertTrue(((AppView) app.flow.view).top() instanceof app.delivery.OrderPresenter);
        View map = activity.getMapFragment().getView();
        assertNotNull(map);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(40.7128, activity.getMapFragment().cameraLatitude, 1e-6);
        assertEquals(-74.006, activity.getMapFragment().cameraLongitude, 1e-6);
        assertEquals(activity.getString(R.string.destination_address_hint), text(activity, R.id.main_where_to_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_where_to_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_preorder_button).getVisibility());
        // The wallet's balance from the backend is on its button, and it can be topped up.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_wallet_balance_button).getVisibility());
        String balance = text(activity, R.id.main_wallet_balance_button);
        assertTrue(balance, balance.replaceAll("[^0-9]", "").startsWith("125"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_wallet_top_up_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_wallet_debt_button).getVisibility());
        // Once the bottom panel is laid out, the map clears it: its bottom padding is the panel's
        // height plus the panel's bottom margin.
        View panel = activity.findViewById(R.id.main_bottom_panel);
        // size_L is the panel's bottom margin; for example, a 200 px panel with a 16 px margin
        // gives the map a bottom padding of 216.
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.size_L);
        assertTrue(activity.isMapReady);
        assertEquals(panel.getHeight() + margin, map.getPaddingBottom());
        assertEquals(0, map.getPaddingTop());
    }

    @Test
    public void whereToOpensTheAddressSearch() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PassengerMainActivity activity = signedInHome();
        // The first tap stops at the location policy; once it is agreed to, where to goes on.
        activity.findViewById(R.id.main_where_to_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.location_policy_text), text(activity, R.id.main_hint));
        activity.findViewById(R.id.main_hint).performClick();
        activity.findViewById(R.id.main_where_to_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the policy is agreed to, the tap pushes a RouteRequest and starts the waypoint
        // editor.
        assertTrue(((AppView) app.flow.view).top() instanceof app.destination.presenter.RouteRequest);
        assertEquals(PassengerEditWaypointsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheHomeScreenAfterSigningInLeavesTheAppAndTheNextStartOpensAWorkingHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A new user signs in through the launcher's screen and the code screen, as Android opens them.
        ActivityController<PassengerAuthActivity> auth = Robolectric.buildActivity(PassengerAuthActivity.class).setup().visible();
        ((EditText) auth.get().findViewById(R.id.phone_section_number)).setText("2015550123");
        auth.get().findViewById(R.id.auth_checkbox).performClick();
        auth.get().findViewById(R.id.auth_request_code_button).performClick();
        auth.pause();
        ActivityController<PassengerIdentityCodeActivity> code = Robolectric.buildActivity(PassengerIdentityCodeActivity.class,
                shadowOf(auth.get()).getNextStartedActivity()).setup().visible();
        // auth is stopped but not destroyed, so it stays under the later screens until home is
        // backed out of.
        auth.stop();
        // sentCode looks up the code sent for the verification id held by the code presenter on
        // top of the host; typing it lets sign-in finish on idle.
        String sent = FirebaseAuth.getInstance().sentCode(((IdentityCodePresenter) SignedIn.host().top()).verificationId);
        ((EditText) code.get().findViewById(R.id.identity_code_edit)).setText(sent);
        SignedIn.idle();
        code.pause();
        ActivityController<PassengerMainActivity> home = Robolectric.buildActivity(PassengerMainActivity.class,
                shadowOf(code.get()).getNextStartedActivity()).setup().visible();
        // The code screen is destroyed once home is up, and only auth is left beneath home.
        code.stop().destroy();
        SignedIn.idle();

        // Back on home must finish home itself and also the auth screen kept under it.
        home.get().onBackPressed();
        assertTrue(home.get().isFinishing());
        // No sign-in screen is left under the home to come back when it goes.
        assertTrue(auth.get().isFinishing());
        home.pause().stop().destroy();
        auth.destroy();

        // The user starts the app again from the launcher: the home comes back and answers taps.
        PassengerAuthActivity launcher = Robolectric.buildActivity(PassengerAuthActivity.class).setup().get();
        PassengerMainActivity activity = SignedIn.next(launcher, PassengerMainActivity.class);
        // The same two taps around the policy hint must reach a RouteRequest, which shows the new
        // home is wired to the host.
        activity.findViewById(R.id.main_where_to_button).performClick();
        SignedIn.idle();
        activity.findViewById(R.id.main_hint).performClick();
        activity.findViewById(R.id.main_where_to_button).performClick();
        SignedIn.idle();
        assertTrue(SignedIn.host().top() instanceof app.destination.presenter.RouteRequest);
    }

    @Test
    public void aRecentPlaceOnTheHomeScreenStartsTheRouteToIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // One saved place gives one recent-place view labelled with its name.
        backend.places.add("Gym", new PlaceLocation(new Address("Elm St 1", "Springfield"), new domain.Location(40.0, -75.0)));
        PassengerMainActivity activity = signedInHome();
        ViewGroup places = activity.findViewById(R.id.main_recent_places);
        assertEquals(1, places.getChildCount());
        assertEquals("Gym", ((TextView) places.getChildAt(0)).getText().toString());

        // The first tap stops at the location policy; once it is agreed to, the tap goes on.
        places.getChildAt(0).performClick();
        SignedIn.idle();
        activity.findViewById(R.id.main_hint).performClick();
        places.getChildAt(0).performClick();
        SignedIn.idle();

        assertTrue(SignedIn.host().top() instanceof app.destination.presenter.RouteRequest);
        PassengerEditWaypointsActivity search = SignedIn.cover(activity, PassengerEditWaypointsActivity.class);
        // The search opens with the place as the trip's destination.
        assertEquals("Gym", ((TextView) search.findViewById(R.id.edit_waypoints_second_address)).getText().toString());
        // Index 1 in the RouteRequest's stop repository is the destination, and its point keeps
        // the place's latitude of 40.0.
        model.Stop destination = (model.Stop) ((app.destination.presenter.RouteRequest) SignedIn.host().top()).stopRepository.get(1).item;
        assertEquals(40.0, destination.point.position.latitude, 1e-6);
    }

    @Test
    public void withAnOrderUnderWayThePickupsDeliveryButtonOpensThePartnersPageWithTheCustomersData() {
        // The saved profile supplies the name and phone that the partner page's URL must carry.
        backend.profile.saveProfile("2015550123", new UserProfile("Ann", null, "2015550123")).blockingAwait();
        backend.orders.createOrder(new DeliverySlot(), new BillingInfo(new StoreSelection(false)), null).blockingGet();
        PassengerMainActivity activity = signedInHome();
        View delivery = activity.findViewById(R.id.main_delivery_button);
        assertEquals(View.GONE, delivery.getVisibility());

        // The user drags the map to a pickup point, where the backend offers a delivery partner.
        activity.getMapFragment().onCameraMoved(52.52, 13.405, false);
        SignedIn.idle();
        assertEquals(View.VISIBLE, delivery.getVisibility());

        delivery.performClick();
        SignedIn.idle();
        PassengerWebBrowserActivity page = SignedIn.cover(activity, PassengerWebBrowserActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webbrowser_webview)).getLastLoadedUrl();
        // The URL's customer data holds the profile's name and phone as JSON fields.
        assertTrue(url, url.startsWith("https://delivery.lanviren.example/order?customerData="));
        assertTrue(url, url.contains("\"name\":\"Ann\"") && url.contains("\"phone\":\"2015550123\""));
    }

    @Test
    public void aWalletInDebtShowsTheDebtButton() {
        Wallet wallet = backend.wallet.create(new Wallet(null, "Main", null, null)).blockingGet();
        // A payment of 300 on a wallet with no top-up leaves it in debt; the debt button's text
        // starts with the debt label and contains a 3.
        backend.wallet.charge(wallet.id, transactions.TransactionType.PAYMENT, 300L);

        PassengerMainActivity activity = signedInHome();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_wallet_debt_button).getVisibility());
        String debt = text(activity, R.id.main_wallet_debt_button);
        assertTrue(debt, debt.startsWith(activity.getString(R.string.main_wallet_debt)) && debt.contains("3"));
    }

    @Test
    public void withLocationRefusedTheHomeScreenShowsThePolicyAndThenAsksForLocationAccess() {
        PassengerMainActivity activity = signedInHome();

        // Location is not allowed: the location policy notice shows first.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_hint).getVisibility());
        assertEquals(activity.getString(R.string.location_policy_text), text(activity, R.id.main_hint));

        activity.findViewById(R.id.main_hint).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.main_hint_location_off), text(activity, R.id.main_hint));
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // After the hint is clicked it switches to the location-off text, and fine location is the
        // first permission requested.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theUsersAnswerToTheLocationRequestGivesTheHomeScreenTheUsersLocation() {
        PassengerMainActivity activity = signedInHome();
        activity.findViewById(R.id.main_hint).performClick();
        SignedIn.idle();
        // The request is read back so its code and permissions can be answered as the system
        // dialog would answer them.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // The user allows location access in the system's dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7128);
        here.setLongitude(-74.006);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        // The granted result is delivered by hand after the permission and fix are set, so home
        // picks up the simulated location.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        SignedIn.idle();

        // The order presenter's price calculator keeps the last location it was given, which must
        // be the simulated fix.
        domain.Location located = ((app.delivery.OrderPresenter) SignedIn.host().top()).priceCalculator.last.location;
        assertEquals(40.7128, located.latitude, 1e-6);
        assertEquals(-74.006, located.longitude, 1e-6);
    }

    @Test
    public void whenNoProductCanBeOrderedNowWhereToBooksForLater() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The night product's hours run two to three hours ahead, wrapped modulo 24 (at hour 23
        // they are 1 to 2), so nothing is orderable now and where-to shows the preorder label.
        backend.pricing.addProduct(new Product("night", "Night", new Money(100L, null)), (hour + 2) % 24, (hour + 3) % 24);

        PassengerMainActivity activity = signedInHome();

        assertEquals(activity.getString(R.string.main_preorder), text(activity, R.id.main_where_to_button));
    }

    @Test
    public void whenAProductCanBeOrderedNowWhereToOrdersNow() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        backend.pricing.addProduct(new Product("night", "Night", new Money(100L, null)), (hour + 2) % 24, (hour + 3) % 24);
        // A second product whose hours start at the current hour makes something orderable now, so
        // the button keeps the destination hint.
        backend.pricing.addProduct(new Product("day", "Day", new Money(100L, null)), hour, (hour + 1) % 24);

        PassengerMainActivity activity = signedInHome();

        assertEquals(activity.getString(R.string.destination_address_hint), text(activity, R.id.main_where_to_button));
    }
}
