package swipe;

/**
 * A list row that the user may swipe; it tells whether it is swiped now.
 */
public interface SwipeableHolder {
    /**
     * Gives the row's state at the moment of asking, so it can differ between calls.
     */
    boolean isSwiped();
}
