package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.ReferralPresenter;
import app.model.UserProfile;
import app.profile.ui.ProfileItemsPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassengerProfileTest {

    @Test
    public void theProfileMenuListsPersonalInfoAndDocumentsAndOpensPersonalInfo() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        ((app.order.AppComponent) app.flow.state.component).userSession().setUser("2015550123");
        ((AppState) app.flow.state).userProfile = new UserProfile("Ann", "ann@example.com", "2015550123");
        PassengerMainActivity main = Robolectric.buildActivity(PassengerMainActivity.class).setup().get();
        AppView host = (AppView) app.flow.view;
        host.present(null, () -> new ProfileItemsPresenter(host), null).subscribe();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PassengerProfileActivity.class.getName(), intent.getComponent().getClassName());
        PassengerProfileActivity profile = Robolectric.buildActivity(PassengerProfileActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = profile.findViewById(R.id.profile_items_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(profile.getString(R.string.user_info_title),
                ((TextView) list.getChildAt(0).findViewById(R.id.profile_item_name)).getText().toString());
        assertEquals(profile.getString(R.string.documents_title),
                ((TextView) list.getChildAt(1).findViewById(R.id.profile_item_name)).getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.top() instanceof ReferralPresenter);
    }
}
