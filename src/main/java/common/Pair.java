package common;

import java.util.Objects;

/**
 * Two values held together; callers read {@code first} and {@code second} directly. Two pairs are
 * equal when both of their values are.
 */
public class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof rejects null and accepts subclasses of Pair.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) other;
        // Null values compare equal to null values.
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal pairs hash alike.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
