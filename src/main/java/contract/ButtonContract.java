package contract;

/**
 * A button as a presenter sees it.
 */
public interface ButtonContract extends CollapseAnimatorView {
    /**
     * A button with no label or icon to show ignores setValue through its empty default.
     */
    void setEnabled(boolean enabled);

    /**
     * Runs {@code action} on each click; null stops it.
     */
    void setClickAction(Runnable action);

    /**
     * Shows the button's label or icon, where the button can show one.
     */
    default void setValue(Object value) {
    }
}
