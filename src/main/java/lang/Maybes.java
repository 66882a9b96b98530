package lang;

import io.reactivex.Maybe;

/**
 * Maybes of values that may be null.
 */
public final class Maybes {
    private Maybes() {
    }

    /** A Maybe of the value, empty for null. */
    public static <T> Maybe<T> of(T value) {
        // Null becomes an empty Maybe, since Maybe.just rejects null.
        return value == null ? Maybe.<T>empty() : Maybe.just(value);
    }
}
