package xa;

import java.util.Collections;
import java.util.function.Function;

/**
 * Shared value mappers of the order streams.
 */
public final class ValueMappers {
    /** Wraps one value into a list of that value. */
    public static final Function<Object, java.util.List<Object>> TO_LIST =
            Collections::singletonList;

    /**
     * No instances; the class only holds the shared mapper.
     */
    private ValueMappers() {
    }
}
