package se;

/**
 * Maps one value to another.
 */
public interface Mapper {
    /**
     * Takes and returns Object, so callers cast the result.
     */
    Object map(Object value);
}
