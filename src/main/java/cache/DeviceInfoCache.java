package cache;

import android.content.SharedPreferences;

import io.reactivex.Maybe;

import java.util.function.Function;

/**
 * Reads the device checks' answers that earlier runs stored in the preferences.
 */
public final class DeviceInfoCache {
    public static final DeviceInfoCache INSTANCE = new DeviceInfoCache();

    private DeviceInfoCache() {
    }

    /**
     * The state stored under the key, read by the reader; empty when none is stored or the stored
     * name is not a state.
     */
    public <E> Maybe<E> getEnum(SharedPreferences preferences, String key, Function<String, E> reader) {
        // Deferred, so the preferences are read at each subscription, not when getEnum is called.
        return Maybe.defer(() -> {
            String name = preferences.getString(key, null);
            if (name == null) {
                return Maybe.empty();
            }
            try {
                return Maybe.just(reader.apply(name));
            } catch (IllegalArgumentException e) {
                return Maybe.empty();
            }
        });
    }
}
