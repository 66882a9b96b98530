/*
 * Covers the remote config wiring: the app's start fetching a config never fetched before, a
 * config-fetched event applying a published theme to the colour provider and saving it in the
 * settings, the age rule that marks a fetch as needed, and the default brand id.
 * RemoteConfigImpl.published is static and shared between tests, which is why the after-method
 * empties it.
 */
package app.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.lanviren.taxi.passenger.application.PassengerApp;

import ff.ConfigFetched;

import hb.Preferences;

import ie.RemoteConfigImpl;
import ie.SubjectHolder;

import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.ThemeProvider;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void unpublish() {
        RemoteConfigImpl.published.clear();
    }

    @Test
    public void theStartFetchesAStaleConfigAndAConfigFetchedEventBringsTheNewColours() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Never fetched before this start: the start fetched and cleared the flag.
        assertFalse(settings.getBoolean("remoteConfigNeedFetch", true));
        // A stored fetch time above zero shows the fetch ran during start, since a missing key
        // reads as the default 0.
        assertTrue(app.getSharedPreferences(RemoteConfigImpl.PREFS, Context.MODE_PRIVATE)
                .getLong(RemoteConfigImpl.LAST_FETCH_TIME, 0L) > 0L);

        RemoteConfigImpl.published.put("themeConfig", "{\"primaryColors\": [\"#00695C\"]}");
        // The assertions right after onNext run without idling any looper, so they require the
        // event to be handled synchronously on this thread.
        SubjectHolder.configFetched.onNext(new ConfigFetched());

        assertEquals(Color.parseColor("#00695C"), ThemeProvider.Companion.colors(ThemeProvider.ColorKind.PRIMARY)[0]);
        // After the fetched config is applied the need-fetch flag stays false, and the raw theme
        // JSON is saved under themeConfig in the same settings file.
        assertFalse(settings.getBoolean("remoteConfigNeedFetch", true));
        assertTrue(settings.getString("themeConfig", "").contains("#00695C"));
    }

    @Test
    public void aFetchOlderThanADayOrInTheFutureIsFetchedAgain() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences settings = new Preferences(context.getSharedPreferences("test", Context.MODE_PRIVATE));
        RemoteConfigImpl remote = new RemoteConfigImpl(context);

        // Each age is subtracted from now. A fetch 60 seconds ago is fresh, one day plus a minute
        // ago is stale, and -60000 puts the last fetch a minute in the future, which also counts
        // as stale. Only the first age is expected to leave the flag false.
        for (long age : new long[] {60_000L, 86_400_000L + 60_000L, -60_000L}) {
            remote.preferences.edit().putLong(RemoteConfigImpl.LAST_FETCH_TIME, System.currentTimeMillis() - age).commit();
            // The flag is reset before each manager is built, so a true reading can only come from
            // that construction.
            settings.put("remoteConfigNeedFetch", false);
            // Constructing the manager runs the age check. The fresh subject passed in gets no
            // events here.
            new RemoteConfigManager(remote, PublishSubject.create(), settings);
            assertEquals("age " + age, age != 60_000L, settings.shared.getBoolean("remoteConfigNeedFetch", false));
        }
    }

    @Test
    public void withoutABrandIdTheBrandIsThePackagesPassengerSuffix() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        assertEquals("android.passenger", app.platform.brandId.get());
    }
}
