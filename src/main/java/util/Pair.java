package util;

/**
 * Two values held together, as the pickup-time binder names a pair (the bounds of its time
 * range); callers read {@code first} and {@code second}. It is a common.Pair under this name.
 */
public final class Pair<A, B> extends common.Pair<A, B> {
    /**
     * Adds nothing to common.Pair. Both values are passed on as they are.
     */
    public Pair(A first, B second) {
        super(first, second);
    }
}
