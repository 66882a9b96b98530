package app.fares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.FaresPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerAuthActivity;
import com.lanviren.taxi.passenger.view.PassengerFaresActivity;

import core.AppView;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * The fares sheet of the chosen service. The app opens it from the order summary (home, where to,
 * the route picked): a second tap on the selected service class, with a sheet built from the
 * backend's tariffs, which carry no fare details. So that the sheet has a fare with details, the
 * test asks the app's own navigation to present one.
 */
@RunWith(RobolectricTestRunner.class)
public class FaresTest {

    @Test
    public void showsTheServiceAndItsFaresOpensAFaresDetailsAndClosesOnDone() {
        AppView navigation = SignedIn.host();
        // A plain activity to start from. SignedIn.next picks up the fares activity that the
        // presenter starts from it.
        PassengerAuthActivity front = Robolectric.buildActivity(PassengerAuthActivity.class).setup().get();
        // Only the Trip fare carries detail rows, two of them. The list shows one header row for
        // the company and one row per fare, with details only while their fare is open.
        FareSheet sheet = new FareSheet(null, "Comfort", "Sedan", "Cash, card", "4 seats", "12.40",
                Collections.singletonList(new FareSheet.Company("City Cabs", Arrays.asList(
                        new FareSheet.Fare("Trip", "3.2 km, 9 min", "12.40", Arrays.asList(
                                new FareSheet.Fare("Per km", null, "2.50", null),
                                new FareSheet.Fare("Per minute", null, "0.40", null))),
                        new FareSheet.Fare("Waiting", null, "0.30", null)))));
        // test() subscribes right away. The observer completes once the sheet is closed.
        TestObserver<Object> opened = navigation.present(null, () -> new FaresPresenter(navigation, sheet), null).test();

        PassengerFaresActivity activity = SignedIn.next(front, PassengerFaresActivity.class);

        assertEquals("Comfort", text(activity.findViewById(R.id.fares_service_name)));
        assertEquals("Sedan", text(activity.findViewById(R.id.fares_service_sub_name)));
        assertEquals("12.40", text(activity.findViewById(R.id.fares_estimate_cost)));
        RecyclerView list = activity.findViewById(R.id.fares_recycler);
        // The company's header, the trip fare (closed) and the waiting fare.
        assertEquals(Arrays.asList("City Cabs", "Trip", "Waiting"), titles(list));

        // Tapping the trip fare opens its details below it; tapping again closes them.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(list);
        assertEquals(Arrays.asList("City Cabs", "Trip", "Per km", "Per minute", "Waiting"), titles(list));
        // Position 2 is the first detail row, opened directly below Trip.
        assertEquals("2.50", text(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fares_info_view_info)));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(list);
        assertEquals(Arrays.asList("City Cabs", "Trip", "Waiting"), titles(list));

        activity.findViewById(R.id.fares_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done must remove the presenter from the navigation stack as well as finish the activity.
        assertFalse(navigation.stack().stream().anyMatch(presenter -> presenter instanceof FaresPresenter));
        assertTrue(activity.isFinishing());
        opened.assertComplete();
    }

    /**
     * RecyclerView only creates view holders for rows it has laid out. Measuring at 1080 wide and
     * up to 1920 tall gives every row a holder, so lookups by position do not return null.
     */
    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static List<String> titles(RecyclerView list) {
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = row.findViewById(R.id.fares_info_view_title);
            // A company header row has no fare title, so its company name is read instead.
            titles.add(text(title != null ? title : row.findViewById(R.id.fares_header_view_company_name)));
        }
        return titles;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
