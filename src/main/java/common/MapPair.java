package common;

import java.util.Map;

/**
 * Two maps emitted together by a combining stream: {@code first} and {@code second} keep the
 * order in which the streams were combined.
 */
public final class MapPair<K, V> {
    /**
     * Both maps are held as passed in, not copied, so later changes to them show here.
     */
    public final Map<K, V> first;
    public final Map<K, V> second;

    public MapPair(Map<K, V> first, Map<K, V> second) {
        this.first = first;
        this.second = second;
    }
}
