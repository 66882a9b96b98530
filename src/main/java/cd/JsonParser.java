package cd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON objects into classes with public fields of strings, numbers, flags and lists of
 * strings.
 */
public final class JsonParser {
    private JsonParser() {
    }

    /**
     * The parsed object, or null when the text is null, not JSON or does not fit the class.
     */
    public static <T> T parse(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // Needs an accessible no-argument constructor; without one the parse gives null.
            T result = type.getDeclaredConstructor().newInstance();
            // getFields lists only public fields, inherited ones included; fields missing from the
            // JSON keep their defaults.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) {
                    continue;
                }
                Object value = object.get(field.getName());
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // Entries are read as strings, so only lists of strings fit a list field.
                        list.add(array.getString(i));
                    }
                    value = list;
                } else if (value == JSONObject.NULL) {
                    // On a primitive field, set then throws and the whole parse gives null.
                    value = null;
                } else if (field.getType() == long.class || field.getType() == Long.class) {
                    // Numbers narrow to the field's type, e.g. 3.7 into an int field gives 3; a
                    // non-number fails the parse.
                    value = ((Number) value).longValue();
                } else if (field.getType() == int.class || field.getType() == Integer.class) {
                    value = ((Number) value).intValue();
                } else if (field.getType() == double.class || field.getType() == Double.class) {
                    value = ((Number) value).doubleValue();
                }
                // A type mismatch throws here, and the result is null, not a partly filled object.
                field.set(result, value);
            }
            return result;
        } catch (Exception e) {
            // Malformed JSON, missing constructors and mismatched fields all end here as null.
            return null;
        }
    }
}
