package timestamp;

import java.util.HashSet;
import java.util.Set;

/**
 * Helpers for the order flow's state tags and values.
 */
public final class TimestampUtils {
    private TimestampUtils() {
    }

    /**
     * The tags of both sets; null counts as empty.
     */
    public static Set<Object> merge(Set<?> a, Set<?> b) {
        // A new set on each call; neither argument is changed, and tags in both appear once.
        Set<Object> merged = new HashSet<>();
        if (a != null) {
            merged.addAll(a);
        }
        if (b != null) {
            merged.addAll(b);
        }
        return merged;
    }

    /**
     * The subject's current value, empty before the first.
     */
    public static <T> java.util.Optional<T> valueOf(app.region.ResultSubject<T> subject) {
        // A null current value gives an empty Optional rather than failing.
        return java.util.Optional.ofNullable(subject.current());
    }
}
