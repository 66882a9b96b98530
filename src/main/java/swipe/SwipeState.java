package swipe;

/**
 * Whether a list row is swiped aside at the moment.
 */
public final class SwipeState {
    /**
     * Starts false; whoever tracks the swipe sets it and clears it.
     */
    public boolean swiped;
}
