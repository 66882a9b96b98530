package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.delivery.StatusPresenter;
import app.model.OrderStatus;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import model.Currency;
import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * The top-up status screen: the image of how the wallet was topped up, whether it went through
 * with the amount added, and done, which leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTopUpStatusTest {

    private AppView host;
    private CustomerTopUpStatusActivity activity;

    /**
     * Signed-in start on the home screen; no screen in the build opens the status yet, so the test
     * presents it through the host as an opener would.
     */
    private void openStatus(OrderStatus status) {
        SignedIn.signIn("+12015550123");
        PassengerMainActivity home = SignedIn.home();
        host = SignedIn.host();
        activity = SignedIn.present(home, () -> new StatusPresenter(host, status), CustomerTopUpStatusActivity.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int image() {
        return shadowOf(((ImageView) activity.findViewById(R.id.top_up_status_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCouponTopUpShowsItsImageTheResultAndTheAmountAndDoneLeaves() {
        openStatus(new OrderStatus(OrderStatus.Source.COUPON, true, new Money(500L, new Currency("USD", 2))));

        assertEquals(R.drawable.ic_wallet_top_up_status_by_coupon, image());
        assertEquals(activity.getString(R.string.top_up_status_succeeded), text(R.id.top_up_status_main_text));
        assertTrue(text(R.id.top_up_status_secondary_text).startsWith("+"));
        assertTrue(text(R.id.top_up_status_secondary_text).contains("5"));

        activity.findViewById(R.id.top_up_status_done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(host.stack().stream().anyMatch(presenter -> presenter instanceof StatusPresenter));
    }

    @Test
    public void aFailedCardTopUpSaysSoAndAsksToTryAgain() {
        openStatus(new OrderStatus(OrderStatus.Source.CARD, false, null));

        assertEquals(R.drawable.ic_wallet_top_up_status_by_card, image());
        assertEquals(activity.getString(R.string.top_up_status_failed), text(R.id.top_up_status_main_text));
        assertEquals(activity.getString(R.string.top_up_status_try_again), text(R.id.top_up_status_secondary_text));
    }
}
