package util;

/**
 * Two values held together, as the pickup-time binder names a pair (the bounds of its time
 * range); callers read {@code first} and {@code second}.
 */
public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
