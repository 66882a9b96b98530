package tag;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads tag lists, written as comma-separated names.
 */
public final class TagUtils {

    private TagUtils() {
    }

    /** The tags of a state, as {@link #parse(String)} reads them. */
    public static Set<String> getTags(String state) {
        return parse(state);
    }

    /** The tags of a lookup's current state. */
    public static Set<String> getTags(io.reactivex.subjects.BehaviorSubject<String> state) {
        // A subject with no value yet gives null, which parses as the empty set.
        return parse(state.getValue());
    }

    /** The tag names in the text, trimmed, without empty ones; null gives an empty set. */
    public static Set<String> parse(String tags) {
        if (tags == null) {
            // The empty set is immutable, so callers must not add to it.
            return Collections.emptySet();
        }
        Set<String> result = new LinkedHashSet<>();
        // Example: " a, ,b,a " gives [a, b]: blank names are dropped, a duplicate is kept once,
        // and first-seen order is kept.
        for (String tag : tags.split(",")) {
            String name = tag.trim();
            if (!name.isEmpty()) {
                result.add(name);
            }
        }
        return result;
    }
}
