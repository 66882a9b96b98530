package pools;

import java.util.ArrayDeque;

/**
 * A pool of recycled item views shared by a screen's lists and loader, bounded in size.
 */
public final class RecyclePool {
    /**
     * The most items the queue is meant to hold.
     */
    public final int capacity;
    /**
     * ArrayDeque is not thread-safe, so its sharers must use it from one thread.
     */
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public RecyclePool(int capacity) {
        this.capacity = capacity;
    }
}
