/*
 * Checks DeferredAction's refusal of notifications already cleared: each test writes the cleared
 * record as JSON into default shared preferences before running it.
 */
package app.analytics;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearedNotificationGuardTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void storeCleared(String json) {
        // commit writes synchronously, so the stored record is in place before DeferredAction
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("cleared_notifications", json).commit();
    }

    @Test
    public void aNotificationThatWasAlreadyClearedIsRefused() {
        // Cleared 5500 ms before now, so the refusal message's elapsed count begins with 5.
        long clearedAt = System.currentTimeMillis() - 5500;
        storeCleared("{\"ride-42\":" + clearedAt + "}");

        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> new DeferredAction(context, "ride-42").run());
        assertTrue(refused.getMessage(), refused.getMessage().startsWith(
                "Received already cancelled notification. It was canceled 5"));
    }

    @Test
    public void aNewNotificationPasses() throws Exception {
        storeCleared("{\"ride-42\":" + System.currentTimeMillis() + "}");
        // Only ride-42 is recorded as cleared, so ride-43 must run without throwing.
        new DeferredAction(context, "ride-43").run();
    }

    @Test
    public void unreadableStoredKeysLetTheNotificationPass() throws Exception {
        // Stored text that is not JSON must not block the notification.
        storeCleared("not json");
        new DeferredAction(context, "ride-42").run();
    }
}
