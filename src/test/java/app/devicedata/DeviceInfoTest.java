/*
 * Checks that starting the app fills AppState.deviceInfo with the emulator and root flags and
 * saves the emulator result in a private preferences file.
 */
package app.devicedata;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void theStartCollectsTheDeviceInfoWithTheRootAndEmulatorChecks() throws InterruptedException {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        AppState state = (AppState) app.flow.state;
        // Collection ends asynchronously, so this waits up to 50 × 100 ms = 5 s of real time. Each
        // round idles the main looper so that results posted to it are applied, and the loop stops
        // as soon as deviceInfo is set.
        for (int wait = 0; wait < 50 && state.deviceInfo == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(state.deviceInfo);
        // The whole string is the failure message, so a missing key shows what was collected
        // instead.
        assertTrue(state.deviceInfo, state.deviceInfo.contains("ANDROID_IS_EMULATOR="));
        assertTrue(state.deviceInfo, state.deviceInfo.contains("ANDROID_IS_ROOTED="));
        // The emulator check is kept for later collections in this run.
        assertTrue(app.getSharedPreferences("ERASE_AFTER_RESTART_DEVICE_INFO_PREFS", Context.MODE_PRIVATE)
                .contains("IS_EMULATOR_KEY"));
    }
}
