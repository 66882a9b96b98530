package profile;

import android.content.SharedPreferences;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import persistence.ScreenStorage;

/**
 * Maps kept in the screen storage: each key holds a JSON object whose values the given mapper
 * reads back.
 */
public final class ProfileStore {
    public static final Logger LOGGER = LoggerFactory.getLogger(ProfileStore.class);

    private ProfileStore() {
    }

    /**
     * A fresh map of what the key holds; empty when it holds nothing or cannot be read.
     */
    public static <V> Map<String, V> load(ScreenStorage storage, String key, Function<Object, V> mapper) {
        // Always a fresh, mutable map, so callers may change it without touching storage.
        Map<String, V> map = new HashMap<>();
        String stored = storage.preferences.getString(key, null);
        // The key was never written.
        if (stored == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(stored);
            for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                String name = names.next();
                // Every value passes through the mapper. An exception from the mapper is not
                // caught here.
                map.put(name, mapper.apply(object.get(name)));
            }
        } catch (JSONException e) {
            // Stored text that is not valid JSON is logged, and entries read before the error stay
            // in the map.
            LOGGER.error(e, "Cannot read " + key);
        }
        return map;
    }

    public static <V> void save(ScreenStorage storage, String key, Map<String, V> map) {
        SharedPreferences.Editor editor = storage.preferences.edit();
        // apply writes to disk in the background, but reads of the preferences see the new text at
        // once.
        editor.putString(key, new JSONObject(map).toString()).apply();
    }

    /**
     * Stores one entry in the key's map.
     */
    public static <V> void put(ScreenStorage storage, String key, String entry, V value, Function<Object, V> mapper) {
        // The whole map is read and written back to store one entry.
        Map<String, V> map = load(storage, key, mapper);
        map.put(entry, value);
        save(storage, key, map);
    }
}
