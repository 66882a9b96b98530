package app.selection;

/**
 * The user picked an item of a selection list.
 */
public class SelectionEvent {
}
