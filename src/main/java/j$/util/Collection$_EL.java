package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

/**
 * Streams of collections, as the desugared library names them (see java.util.Collection).
 */
public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <E> Stream<E> stream(Collection<E> collection) {
        return collection.stream();
    }
}
