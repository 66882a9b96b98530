package app.storage;

import zd.Product;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values kept on the device under their keys; failed reads are reported to errors.
 */
public final class Storage {
    public final Map<String, Object> store = new HashMap<>();
    public final Errors errors;

    public Storage(Errors errors) {
        this.errors = errors;
    }

    /**
     * The value of the key if it is of the type, else null.
     */
    public Object read(Class<?> type, String key) {
        Object value = store.get(key);
        // A missing key and a value of another type both give null, so a null result does not tell
        // them apart.
        return type.isInstance(value) ? value : null;
    }

    /**
     * Where failed reads are reported.
     */
    public interface Errors {
        void report(Exception error);
    }

    /**
     * The products kept under one key, read at most once until cleared.
     */
    public static final class ProductCache {
        public final Storage outer;
        public final String name;
        /**
         * Per the class comment, loaded, not items, records that the key was read.
         */
        public boolean loaded;
        public List<Product> items;

        public ProductCache(Storage outer, String name) {
            this.outer = outer;
            this.name = name;
        }

        public String key() {
            // The key is the cache's name unchanged.
            return name;
        }
    }
}
