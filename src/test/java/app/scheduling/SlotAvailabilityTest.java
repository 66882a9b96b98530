package app.scheduling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.documents.DocumentManagerApi;
import app.documents.check.ItemCheck;
import app.domain.Document;
import app.host.ScheduleHost;
import app.model.OrderItem;
import app.products.TimeslotView;
import app.region.RegionSelection;

import com.lanviren.taxi.passenger.application.PassengerApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The time slots of an order are available when each slot that is not paused has a check in the
 * app's document catalog that passes.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotAvailabilityTest {
    private DocumentManagerApi catalog;
    private SlotAvailabilityChecker checker;

    /** The slots the order screen lists. */
    static final class SlotList implements TimeslotView {
        List<Document> slots = new ArrayList<>();

        @Override
        public void setTimeslots(List<Document> timeslots) {
            slots = timeslots;
        }

        @Override
        public List<Document> getTimeslots() {
            return slots;
        }
    }

    @Before
    public void start() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        // The checker reads the app's own catalog, so checks saved here are the ones it sees.
        catalog = ((app.order.AppComponent) app.flow.state.component).createSettingsHolder.get();
        checker = new SlotAvailabilityChecker(catalog, new ScheduleHost(new SlotList()));
    }

    /**
     * A restricted check with approval but no code. It passes only while third parties are
     * allowed.
     */
    private void approved(String slotId) {
        ItemCheck check = new ItemCheck(new app.model.Document(slotId, "slot", null, null));
        check.restricted = true;
        check.approval = true;
        catalog.save(check);
    }

    /**
     * An order of one item offering the given slots.
     */
    private static RegionSelection order(String item, Document... slots) {
        return new RegionSelection(Arrays.asList(new OrderItem(item, Arrays.asList(slots))));
    }

    @Test
    public void aPausedSlotIsNotCheckedButAnOfferedOneIs() {
        approved("morning");
        // The paused evening slot has no check at all: it is not offered, so it does not count.
        assertTrue(checker.checkAvailability(order("ride", new Document("morning", false, false), new Document("evening", false, true)), true));
        // Another item offers the evening slot: it needs a check of its own.
        assertFalse(checker.checkAvailability(order("parcel", new Document("morning", false, false), new Document("evening", false, false)), true));
    }

    @Test
    public void aRestrictedSlotNeedsAnApprovalAndWithoutThirdPartiesItsCode() {
        // A restricted check with code 4711 and no approval yet.
        ItemCheck check = new ItemCheck(new app.model.Document("noon", "slot", "4711", null));
        check.restricted = true;
        catalog.save(check);
        RegionSelection noon = order("ride", new Document("noon", false, false));
        // Restricted without approval fails even with third parties allowed.
        assertFalse(checker.checkAvailability(noon, true));
        check.approval = true;
        assertTrue(checker.checkAvailability(noon, true));
        // The checker sees changes made after saving, so each step is checked without saving
        // again. With third parties not allowed, code 1234 fails and 4711 passes.
        check.entry.code = "1234";
        assertFalse(checker.checkAvailability(noon, false));
        check.entry.code = "4711";
        assertTrue(checker.checkAvailability(noon, false));
    }
}
