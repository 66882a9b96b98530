package detection;

import android.content.Context;
import android.content.SharedPreferences;

import app.security.detection.EmulatorStateMapper;
import app.security.detection.PreferencesWriter;

import cache.DeviceInfoCache;
import cache.EnumReaders;

import io.reactivex.Maybe;

import java.util.Optional;

/**
 * The root check: the answer stored by an earlier run, or else a fresh scan within the timeout,
 * whose answer is stored.
 */
public final class Detector {
    /**
     * The single instance; the private constructor blocks any other.
     */
    public static final Detector INSTANCE = new Detector();

    private Detector() {
    }

    /**
     * True when the device is rooted; empty when the scan gave no answer in time.
     */
    @SuppressWarnings("unchecked")
    public Maybe<Boolean> detect(Context context, SharedPreferences preferences, long timeoutMillis) {
        // A stored answer is wrapped in an Optional so the mapper always gets exactly one value:
        // an empty Optional means no earlier run stored an answer.
        return DeviceInfoCache.INSTANCE.getEnum(preferences, PreferencesWriter.ROOTED_KEY, EnumReaders.ROOTED_STATE)
                .map(Optional::of)
                .defaultIfEmpty(Optional.empty())
                .flatMap(new EmulatorStateMapper(context, preferences, timeoutMillis, 1));
    }
}
