package app.analytics;

import java.util.Optional;

import io.reactivex.functions.Function;

/**
 * Value mappers of the analytics streams.
 */
public final class ValueMappers {
    /** A value as an Optional of it: empty for null. */
    public static final Function<Object, Optional<Object>> VALUE_MAPPER = Optional::ofNullable;

    private ValueMappers() {
    }
}
