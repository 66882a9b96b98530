package common;

import java.util.List;

/**
 * Two lists emitted together by a combining stream: {@code first} and {@code second} keep the
 * order in which the streams were combined.
 */
public final class ListPair {
    /**
     * Raw lists, so element types are not checked at compile time.
     */
    public final List first;
    public final List second;

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
