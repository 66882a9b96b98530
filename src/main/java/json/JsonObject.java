/*
 * Keeps a JSON object's named values in insertion order, filled by parsing text through org.json
 * or by chained put calls, and writes them out as compact JSON text.
 */
package json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object of named values; {@link #toString()} writes it as JSON text.
 */
public final class JsonObject {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public JsonObject() {
    }

    /** Reads the named values of JSON object text. */
    public JsonObject(String text) throws JsonException {
        try {
            org.json.JSONObject json = new org.json.JSONObject(text);
            for (java.util.Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                values.put(name, json.get(name));
            }
        } catch (org.json.JSONException e) {
            // A parse failure becomes the checked JsonException, with the same message and cause.
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonObject put(String name, Object value) {
        values.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // A comma goes before every entry but the first, because the text is longer than its
            // opening brace only after an entry.
            if (text.length() > 1) {
                text.append(',');
            }
            text.append(quote(entry.getKey())).append(':');
            Object value = entry.getValue();
            // Only strings are quoted; other values go through String.valueOf, so put("n",
            // 5).put("s", "a") gives {"n":5,"s":"a"}.
            text.append(value instanceof String ? quote((String) value) : String.valueOf(value));
        }
        return text.append('}').toString();
    }

    private static String quote(String value) {
        // Backslashes are escaped before quotes, so the backslash added before each quote is not
        // doubled.
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
