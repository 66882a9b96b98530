package model;

import java.util.Objects;

/**
 * A value from the cache and whether it has expired. Two are equal when both parts are.
 */
public class CachedValue {
    public final Object value;
    public final Boolean expired;

    public CachedValue(Object value, Boolean expired) {
        this.value = value;
        this.expired = expired;
    }

    @Override
    public boolean equals(Object other) {
        // A null other fails instanceof, so it is never equal; two null parts count as equal
        // through Objects.equals.
        return other instanceof CachedValue && Objects.equals(value, ((CachedValue) other).value)
                && Objects.equals(expired, ((CachedValue) other).expired);
    }

    @Override
    public int hashCode() {
        // Built from the same two parts as equals, so equal values always hash alike.
        return Objects.hash(value, expired);
    }
}
