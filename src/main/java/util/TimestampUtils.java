package util;

import java.util.Objects;

import kotlin.Pair;

/**
 * Small shared helpers for names, equality, hashing and pairs.
 */
public final class TimestampUtils {

    private TimestampUtils() {
    }

    /** The simple name of the class, used as a log tag. */
    public static String nameOf(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /** The simple name of the object's class, or "null". */
    public static String getSimpleName(Object object) {
        // A null object gives the text "null" instead of throwing.
        return object == null ? "null" : object.getClass().getSimpleName();
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        // The values are hashed in order, so swapping two of them usually changes the result.
        return Objects.hash(values);
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    /** Whether the route carries the time it was drawn. */
    public static boolean isValid(route.RouteData route) {
        // A timestamp of zero or less counts as not carried.
        return route != null && route.timestamp > 0;
    }
}
