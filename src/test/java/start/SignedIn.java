package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import core.AppView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The tests' signed-in start: the user signed in on the home screen, the screens opened from
 * there as Android opens them, and the rows of their lists.
 */
public final class SignedIn {

    /**
     * The controllers of the screens opened here, to act out Android's lifecycle on them.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private SignedIn() {
    }

    /**
     * The app Robolectric created from the manifest.
     */
    public static PassengerApp app() {
        // The cast holds only while the manifest names PassengerApp as the application.
        return (PassengerApp) RuntimeEnvironment.getApplication();
    }

    /**
     * The app's navigation host.
     */
    public static AppView host() {
        return (AppView) app().flow.view;
    }

    /**
     * Signs the user in, as the sign-in screen leaves the session, and gives the app's graph.
     */
    public static app.order.AppComponent signIn(String phone) {
        // The graph the app already built, so the session set here is the one its screens read.
        app.order.AppComponent component = (app.order.AppComponent) app().flow.state.component;
        component.userSession().setUser(phone);
        return component;
    }

    /**
     * The home screen, as the app opens it for the signed-in user.
     */
    public static PassengerMainActivity home() {
        // The host must show home before the activity is built, so that the activity finds it on
        // creation.
        host().showHome();
        ActivityController<PassengerMainActivity> home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible();
        // Kept so that cover() and uncover() can drive this screen's lifecycle.
        CONTROLLERS.put(home.get(), home);
        idle();
        return home.get();
    }

    /**
     * Opens the home screen's side menu with its button; the drawer slides as each frame would
     * step it, since Robolectric does not draw.
     */
    public static void openSideMenu(PassengerMainActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.side_menu_drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.main_side_menu_button).performClick();
        // 40 frames of 20 ms give the drawer 800 ms of main-looper time. computeScroll steps its
        // slide on each frame; a slide longer than that fails the check below.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * The home screen, its side menu and the menu's first row: the wallet opens (the user has
     * seen the wallet's onboarding, so the row opens the wallet itself).
     */
    public static CustomerWalletActivity openWallet() {
        // commit() writes synchronously, so the flag is stored before home() builds the screen
        // that reads it.
        app().getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).edit()
                .putString("ONBOARDING_WALLET_KEY", "true").commit();
        PassengerMainActivity home = home();
        // Row 0 is the wallet.
        tapSideMenuRow(home, 0);
        return next(home, CustomerWalletActivity.class);
    }

    /**
     * Opens the home screen's side menu and taps its row at the position.
     */
    public static void tapSideMenuRow(PassengerMainActivity home, int position) {
        openSideMenu(home);
        row(home.findViewById(R.id.side_menu_items), position).performClick();
        idle();
    }

    /**
     * Shows the presenter's screen through the host, as its opener does, and opens the screen the
     * activity on top starts for it.
     */
    public static <A extends Activity> A present(Activity from, Supplier<?> presenter, Class<A> screen) {
        // The top activity reacts to the host by starting the screen; next() then opens it.
        host().present(null, presenter, null).subscribe();
        return next(from, screen);
    }

    /**
     * The screen the activity started, checked and opened as Android opens it.
     */
    public static <A extends Activity> A next(Activity from, Class<A> screen) {
        // If nothing was started, this is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<A> opened = Robolectric.buildActivity(screen, next).setup().visible();
        CONTROLLERS.put(opened.get(), opened);
        idle();
        return opened.get();
    }

    /**
     * The screen the activity started opens over it as Android opens it: the covered screen
     * pauses, the new one starts, then the covered one stops.
     */
    public static <A extends Activity> A cover(Activity from, Class<A> screen) {
        // The covered screen must have been opened through home() or next(), or there is no
        // controller to pause.
        ActivityController<?> below = CONTROLLERS.get(from);
        below.pause();
        A opened = next(from, screen);
        below.stop();
        idle();
        return opened;
    }

    /**
     * The finished screen on top goes as Android takes it away: it pauses, the screen it covered
     * restarts and resumes, then it stops and is destroyed.
     */
    public static void uncover(Activity top, Activity below) {
        // Only a screen that has finished may be taken away.
        assertTrue(top.isFinishing());
        ActivityController<?> finished = CONTROLLERS.remove(top);
        finished.pause();
        // The screen below comes back before the finished one stops, as in Android.
        CONTROLLERS.get(below).restart().resume();
        finished.stop().destroy();
        idle();
    }

    /**
     * A valid card (•••• 5100) typed into the add card screen and added.
     */
    public static void addCard(com.lanviren.taxi.passenger.view.PassengerAddCreditCardActivity add) {
        ((android.widget.EditText) add.findViewById(R.id.add_card_number)).setText("5105 1051 0510 5100");
        ((android.widget.EditText) add.findViewById(R.id.add_card_cardholder_name)).setText("Ana Ruiz");
        ((android.widget.EditText) add.findViewById(R.id.add_card_expiry_date)).setText("12/99");
        ((android.widget.EditText) add.findViewById(R.id.add_card_cvv)).setText("123");
        add.findViewById(R.id.add_card_add_button).performClick();
        idle();
    }

    /**
     * The list's row at the position, the list laid out on a phone's screen.
     */
    public static View row(RecyclerView list, int position) {
        // 1080 wide exactly, at most 1920 tall. Only rows laid out in that height get a view
        // holder; for any other position, findViewHolderForAdapterPosition gives null and the line
        // below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs what the main thread has queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
