package sync;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks values out of a map.
 */
public final class MapSelector {
    private MapSelector() {
    }

    /** The values of the given keys that the map holds, in the keys' order. */
    public static List<Object> select(Map map, List keys) {
        List<Object> values = new ArrayList<>();
        for (Object key : keys) {
            // containsKey rather than a null check, so a key mapped to null adds null, while a
            // missing key adds nothing.
            if (map.containsKey(key)) {
                values.add(map.get(key));
            }
        }
        return values;
    }
}
