package cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Keeps loaded values by key; refresh loads a key's value again through the loader.
 */
public class CacheManager {
    public final Store store = new Store();
    public final Set<String> pending = new HashSet<>();
    public final Function<String, Object> loader;

    public CacheManager(Function<String, Object> loader) {
        this.loader = loader;
    }

    /** Loads the key's value and stores it; the key is pending while it loads. */
    public void refresh(String key) {
        // If the loader throws, the key stays pending and the old value is kept.
        pending.add(key);
        // A null result is stored as null, so the key stays present in the map.
        store.values.put(key, loader.apply(key));
        pending.remove(key);
    }

    /** The stored values. */
    public static class Store {
        public final Map<String, Object> values = new HashMap<>();

        public void delete(String key) {
            values.remove(key);
        }
    }
}
