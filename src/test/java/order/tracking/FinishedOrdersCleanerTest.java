/*
 * Checks the finished-orders cleaner against real screen storage. Attaching it drops stored
 * records older than a day and keeps newer ones. A completed order put into the state logs one
 * Order_Completed analytics line and is recorded by id, so the same order arriving again logs
 * nothing more.
 */
package order.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import core.AppComponent;
import core.AppState;
import core.PickupRequest;

import domain.OrderStatus;

import io.reactivex.schedulers.Schedulers;

import navigation.ScreenContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import persistence.ScreenStorage;

import profile.ProfileMappers;
import profile.ProfileStore;

@RunWith(RobolectricTestRunner.class)
public class FinishedOrdersCleanerTest {

    /**
     * Counts the Order_Completed lines Robolectric captured under the Analytics tag; the test
     * compares against a count taken beforehand, so earlier lines don't matter.
     */
    private static long completions() {
        return ShadowLog.getLogsForTag("Analytics").stream()
                .filter(item -> item.msg.startsWith("Order_Completed"))
                .count();
    }

    @Test
    public void aFinishedOrderIsCleanedUpOnceAndDayOldRecordsAreDropped() {
        ScreenStorage storage = new ScreenStorage(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // Record "1" is stamped two days back (172,800,000 ms) and record "2" one hour back
        // (3,600,000 ms), so they fall on either side of a one-day cutoff.
        ProfileStore.put(storage, "finishedOrders", "1", now - 2L * 24 * 60 * 60 * 1000, ProfileMappers.FINISHED_ORDERS);
        ProfileStore.put(storage, "finishedOrders", "2", now - 60L * 60 * 1000, ProfileMappers.FINISHED_ORDERS);

        // The trampoline scheduler runs work on the calling thread, so each effect can be asserted
        // right after its call.
        AppState state = new AppState(Schedulers.trampoline());
        new FinishedOrdersCleaner().attach(new ScreenContext<AppState, AppComponent>(state, null, storage));

        Map<String, Long> kept = ProfileStore.load(storage, "finishedOrders", ProfileMappers.FINISHED_ORDERS);
        assertFalse(kept.containsKey("1"));
        assertTrue(kept.containsKey("2"));

        long before = completions();
        PickupRequest finished = new PickupRequest(7L, OrderStatus.COMPLETED);
        state.putOrder(finished);
        assertEquals(before + 1, completions());
        assertTrue(ProfileStore.load(storage, "finishedOrders", ProfileMappers.FINISHED_ORDERS).containsKey("7"));

        // The same order comes again (loaded anew): it was cleaned up already.
        state.removeOrder(finished);
        state.putOrder(new PickupRequest(7L, OrderStatus.COMPLETED));
        assertEquals(before + 1, completions());
    }
}
