package j$.util;

import java.util.Comparator;
import java.util.function.Function;

/**
 * Comparators, as the desugared library names them (see java.util.Comparator).
 */
public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    public static <T, U extends Comparable<? super U>> Comparator<T> comparing(Function<? super T, ? extends U> key) {
        return Comparator.comparing(key);
    }
}
