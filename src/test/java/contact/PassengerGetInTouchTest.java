package contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SupportContacts;
import app.model.UserProfile;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerGetInTouchActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassengerGetInTouchTest {

    private final PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();

    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void theSideMenusContactsRowOpensContactUsWhoseRowsOpenMailAndTheDialer() {
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("+12015550123");
        component.coreComponent.profileApi().saveProfile("+12015550123", new UserProfile(null, null, "+12015550123")).blockingAwait();
        SupportContacts contacts = new SupportContacts();
        contacts.email = "help@example.com";
        contacts.phone = "+12015550199";
        app.flow.state.contacts = contacts;
        ((AppView) app.flow.view).showHome();
        PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The menu's rows are the wallet, places, trips, coupons, contacts and recommend.
        RecyclerView menu = laidOut(home.findViewById(R.id.side_menu_items));
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AppView) app.flow.view).top() instanceof GetInTouchPresenter);

        PassengerGetInTouchActivity screen = Robolectric.buildActivity(PassengerGetInTouchActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = laidOut(screen.findViewById(R.id.get_in_touch_items_list));
        assertEquals(2, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        laidOut(rows).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+12015550199", dial.getData().toString());
    }
}
