package markers;

/**
 * No event: a row change that needs a full rebind.
 */
public final class NoEvent {
    /**
     * The only instance, so it can be compared by identity.
     */
    public static final NoEvent INSTANCE = new NoEvent();

    private NoEvent() {
    }
}
