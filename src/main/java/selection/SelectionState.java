package selection;

/**
 * Whether the thing that holds it (a list row) is selected.
 */
public final class SelectionState extends SelectableItem {
}
