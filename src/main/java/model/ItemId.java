package model;

/**
 * The id of an item on the map; equal ids name the same item.
 */
public final class ItemId {
    public final String value;

    public ItemId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // The value must not be null, because equals and hashCode both call methods on it.
        return o instanceof ItemId && ((ItemId) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
