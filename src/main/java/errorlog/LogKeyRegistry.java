package errorlog;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys under which error messages are stored, one per message hash.
 */
public final class LogKeyRegistry {
    public static final Logger logger = LoggerFactory.getLogger(LogKeyRegistry.class);

    public final Map<Integer, Entry> entries = new HashMap<>();
    private int counter;

    /** Makes a new key for the hash and records it. */
    public String createKey(int hash) {
        // The counter keeps keys unique even for the same hash: hash 42 gives ErrorLog_42_1, then
        // ErrorLog_42_2.
        String key = "ErrorLog_" + hash + "_" + (++counter);
        // A later key for the same hash replaces the earlier entry.
        entries.put(hash, new Entry(key));
        return key;
    }

    /** The key recorded for a hash. */
    public static final class Entry {
        public final String key;

        public Entry(String key) {
            this.key = key;
        }
    }
}
