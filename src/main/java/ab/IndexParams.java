package ab;

import java.util.HashMap;

/**
 * Analytics parameters that tell which item of a list the user picked (as a 1-based position)
 * and how many items were shown at most.
 */
public final class IndexParams extends HashMap<String, Object> {

    public IndexParams(int index, int shown) {
        // Stored 1-based: the first item, index 0, is logged as position 1.
        put("position", index + 1);
        put("shown", shown);
    }
}
