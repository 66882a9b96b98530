package rxutil;

import java.util.Optional;

import io.reactivex.functions.Function;

/**
 * Shared mappers of Optional values.
 */
public final class OptionalMappers {
    private OptionalMappers() {
    }

    /**
     * The value of a present Optional.
     */
    public static final Function<Optional<?>, Object> OptionalString = Optional::get;
}
