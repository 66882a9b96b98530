package route;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a route in order (the pickup first), with listeners that are told about each
 * change of an item.
 */
public class StopList implements stops.StopList {
    /**
     * Index 0 holds the pickup; listeners receive these holders rather than the bare items.
     */
    public final List<ItemHolder> items = new ArrayList<>();
    public final List<Listener> listeners = new ArrayList<>();

    /**
     * What changed in an item.
     */
    public enum Change {
        Everything,
        RelativeAddressLine
    }

    /**
     * Told about each change of an item, with the item's index.
     */
    public interface Listener {
        void onItemEvent(int index, ItemHolder holder, Change change);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Whether a screen is editing a stop of the list now.
     */
    public boolean editing;

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public int size() {
        return items.size();
    }

    /**
     * The holder at the index; none (null) at or past the end, such as the slot just past the last
     * that a new stop fills.
     */
    public ItemHolder get(int index) {
        // A read at or past the end gives null instead of throwing, but a negative index still
        // throws.
        return index < items.size() ? items.get(index) : null;
    }

    public void add(Object item) {
        items.add(new ItemHolder(item));
        notifyChanged(items.size() - 1, items.get(items.size() - 1), Change.Everything);
    }

    /**
     * Puts the holder in place of the one at the index (after the last, for the slot just past
     * it) and tells the listeners.
     */
    public void set(int index, ItemHolder holder) {
        // An index equal to the size appends, so the slot just past the last can be filled; any
        // larger index throws.
        if (index == items.size()) {
            items.add(holder);
        } else {
            items.set(index, holder);
        }
        notifyChanged(index, holder, Change.Everything);
    }

    /**
     * A new holder for the item.
     */
    public ItemHolder wrap(Object item) {
        return new ItemHolder(item);
    }

    /**
     * Removal tells no listener, unlike add, set and insert.
     */
    public ItemHolder remove(int index) {
        return items.remove(index);
    }

    /**
     * Puts the holder back at the index and tells the listeners.
     */
    public void insert(int index, ItemHolder holder) {
        items.add(index, holder);
        notifyChanged(index, holder, Change.Everything);
    }

    /**
     * Tells the listeners that the item at the index changed.
     */
    public void notifyChanged(int index, ItemHolder holder, Change change) {
        // Loops over a copy, so a listener can add or remove listeners during the call without
        // breaking the loop.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onItemEvent(index, holder, change);
        }
    }
}
