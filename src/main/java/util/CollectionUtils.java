package util;

import java.util.Collections;
import java.util.List;

/**
 * Helpers for lists that may be null.
 */
public final class CollectionUtils {

    public static <T> List<T> orEmpty(List<T> list) {
        // The empty list given for null cannot be changed, so adding to it throws.
        return list != null ? list : Collections.emptyList();
    }

    private CollectionUtils() {
    }
}
