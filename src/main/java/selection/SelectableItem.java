package selection;

/**
 * A list item that the user can select.
 */
public class SelectableItem {
    /**
     * Starts false; any code may write it, since the field is public.
     */
    public boolean selected;
}
