package errorlog;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The stored error messages behind the "Send log" action: the messages by key in {@code storage},
 * the keys in use and the registry that makes them.
 */
public final class ErrorLogStore {
    /**
     * Stored as Object, though the constructor only accepts a LogKeyRegistry.
     */
    public final Object keyRegistry;
    public final Storage storage;
    /**
     * LinkedHashSet keeps keys in insertion order and ignores duplicates.
     */
    public final Set<String> keys = new LinkedHashSet<>();

    public ErrorLogStore(LogKeyRegistry keyRegistry, Storage storage) {
        this.keyRegistry = keyRegistry;
        this.storage = storage;
    }

    /** Text values by key, such as the app's preferences. */
    public interface Storage {
        String get(String key);

        void put(String key, String value);

        void remove(String key);
    }
}
