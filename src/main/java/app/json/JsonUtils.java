package app.json;

import app.order.ThemeConfig;

import json.JsonObject;

/**
 * Writes settings values as JSON text.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** A theme becomes an object of its colours; any other value its text. */
    public static String toJson(Object value) {
        if (value instanceof ThemeConfig) {
            ThemeConfig theme = (ThemeConfig) value;
            // Only the two colours are written.
            return new JsonObject().put("primaryColor", theme.primaryColor).put("secondaryColor", theme.secondaryColor).toString();
        }
        // A null value becomes the text null.
        return String.valueOf(value);
    }
}
