package diff;

/**
 * A list row model that a list diff compares with the row it replaces.
 */
public interface DiffItem {
    /**
     * Whether the other row shows the same thing (its content may differ).
     */
    boolean isSameItem(DiffItem item);

    /**
     * Whether the other row, the same item, shows the same content.
     */
    boolean isSameContent(DiffItem item);

    /**
     * What changed, for a partial rebind; null for a full rebind.
     */
    default Object getPayload() {
        return null;
    }
}
