package ai;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

import zd.EntryKey;

/**
 * Cached entries by key; tells of each removed key.
 */
public class KeyedCache {
    /**
     * Linked map: entries keep their insertion order.
     */
    public final Map<EntryKey, Object> entries = new LinkedHashMap<>();
    public final PublishSubject<EntryKey> removals = PublishSubject.create();
}
