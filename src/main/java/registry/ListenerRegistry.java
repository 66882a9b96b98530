package registry;

import java.util.LinkedHashSet;
import java.util.Set;

import data.DataListener;

/**
 * The listeners registered with a data source.
 */
public class ListenerRegistry {
    /**
     * A set, so a listener added twice is kept once; the order of adding is kept.
     */
    public final Set<DataListener> listeners = new LinkedHashSet<>();
}
