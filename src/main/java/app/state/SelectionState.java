package app.state;

import java.util.List;
import java.util.Optional;

/**
 * A list of items and the one selected among them, if any.
 */
public final class SelectionState<T> {
    /**
     * Empty means nothing is selected. Nothing here checks that a selection is one of items.
     */
    public final Optional<T> selected;
    public final List<T> items;

    public SelectionState(Optional<T> selected, List<T> items) {
        this.selected = selected;
        this.items = items;
    }
}
