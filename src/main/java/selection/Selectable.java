package selection;

/**
 * Something the user can select and deselect, such as a list row.
 */
public interface Selectable {
    boolean isSelected();

    void setSelected(boolean selected);
}
