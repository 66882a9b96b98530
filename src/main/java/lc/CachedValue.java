package lc;

import se.Mapper;

/**
 * A value kept once computed, mapped by its mapper.
 *
 * @param <T> the value
 */
public final class CachedValue<T> {
    public final Mapper mapper;

    /**
     * Stores the mapper as given.
     */
    public CachedValue(Mapper mapper) {
        this.mapper = mapper;
    }
}
