package itemchange;

/**
 * A list item with its check mark.
 */
public class ItemCheck {
    public final Object item;
    public final boolean checked;

    public ItemCheck(Object item, boolean checked) {
        this.item = item;
        this.checked = checked;
    }

    /**
     * Reads the checked field only; the item plays no part.
     */
    public boolean isChecked() {
        return checked;
    }
}
