package app.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerPromosActivity;

import app.delivery.CouponsPresenter;
import backend.WalletBackend;
import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The promos screen: the user's referral offers and sharing one.
 */
@RunWith(RobolectricTestRunner.class)
public class PromosTest {

    @Test
    public void aReferralCardSharesItsCodeThroughTheChooser() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("+12015550123");
        ((WalletBackend) component.coreComponent.walletApi()).addReferral("FRIEND10", "10% off the next ride");
        PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
        AppView host = (AppView) app.flow.view;
        // The wallet menu that opens this screen is not in the build: the host presents it.
        host.present(null, () -> new CouponsPresenter(host), null).subscribe();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PassengerPromosActivity.class.getName(), next.getComponent().getClassName());
        PassengerPromosActivity activity = Robolectric.buildActivity(PassengerPromosActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView referrals = activity.findViewById(R.id.promos_referrals_list);
        referrals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        referrals.layout(0, 0, 1080, referrals.getMeasuredHeight());
        View card = referrals.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("FRIEND10", ((TextView) card.findViewById(R.id.referral_code)).getText().toString());

        card.findViewById(R.id.referral_share_button).performClick();

        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("FRIEND10"));
    }
}
