package ai;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Cached values by key; publishes all values after each change.
 */
public class ValueCache {
    public final Map<Object, Object> items = new LinkedHashMap<>();
    /**
     * A BehaviorSubject: a new subscriber gets the last values sent at once.
     */
    public final BehaviorSubject<Collection<Object>> updates = BehaviorSubject.create();
}
