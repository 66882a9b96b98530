package storage;

import json.JsonObject;

/**
 * Reads a stored value of a JSON object; DEFAULT reads numbers as Long.
 */
public interface ValueReader {
    ValueReader DEFAULT = (json, key) -> {
        Object value = json.values.get(key);
        // Any Number, integer or decimal, is cut to a long (2.9 gives 2); other types and missing
        // keys give null.
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
    };

    Long apply(JsonObject json, String key);
}
