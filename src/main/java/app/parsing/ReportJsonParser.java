/*
 * Reads crash-report JSON with Android's JsonReader. parseArray collects whatever a given
 * ObjectParser reads for each element, while parseEntry and parseFrame read one object into a map
 * of its fields by name. Each parser expects the reader to sit just before the value it reads, and
 * leaves the reader just past that value.
 */
package app.parsing;

import android.util.JsonReader;

import app.report.ReportList;

import common.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the parts of a crash report from JSON.
 */
public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    /** Reads one value of a report at the reader's position. */
    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }

    /** Reads an array, each element by the given parser. */
    public static ReportList parseArray(JsonReader reader, ObjectParser<?> parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse(reader));
        }
        reader.endArray();
        return new ReportList(items);
    }

    /** Reads a {"key": ..., "value": ...} entry; both are required. */
    public static Pair<String, String> parseEntry(JsonReader reader) throws IOException {
        Map<String, Object> fields = readObject(reader);
        Object key = fields.get("key");
        Object value = fields.get("value");
        // Fields that are absent or that hold objects, arrays or null are all missing from the
        // map, so they fail alike: {"key":"a"} throws "Missing required properties: value".
        if (key == null || value == null) {
            throw new IllegalStateException("Missing required properties:" + (key == null ? " key" : "")
                    + (value == null ? " value" : ""));
        }
        // Numbers and booleans are turned into text here, so {"key":"n","value":3} gives ("n",
        // "3").
        return new Pair<>(key.toString(), value.toString());
    }

    /** Reads a stack frame's fields by name. */
    public static Map<String, Object> parseFrame(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    private static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Only strings, numbers and booleans are kept. Anything else is skipped whole, nested
            // content included.
            switch (reader.peek()) {
                case STRING:
                    fields.put(name, reader.nextString());
                    break;
                case NUMBER:
                    String number = reader.nextString();
                    // For a NUMBER token, nextString gives its literal text. Whole numbers become
                    // Long and others Double, so "42" gives 42L while "-1.5" or "1e3" gives a
                    // Double. A whole number outside Long's range makes Long.valueOf throw
                    // NumberFormatException.
                    fields.put(name, number.matches("-?\\d+") ? (Object) Long.valueOf(number) : Double.valueOf(number));
                    break;
                case BOOLEAN:
                    fields.put(name, reader.nextBoolean());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return fields;
    }
}
