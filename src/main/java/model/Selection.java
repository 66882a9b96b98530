package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The items the user has picked from a list.
 *
 * @param <T> the items
 */
public class Selection<T> {
    public final List<T> items;

    public Selection(List<T> items) {
        // Copied, so later changes to the caller's list leave the selection as it is; a null list
        // throws.
        this.items = new ArrayList<>(items);
    }
}
