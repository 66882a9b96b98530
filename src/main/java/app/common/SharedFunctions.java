package app.common;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Functions shared by the stream mappers.
 */
public final class SharedFunctions {
    /** A stream item that is itself a single-value source, as that source (to flatten it). */
    public static final Function<Object, SingleSource<Object>> SOURCE_MAPPER = item -> (SingleSource<Object>) item;

    /**
     * Holds only constants, so it is never instantiated.
     */
    private SharedFunctions() {
    }
}
