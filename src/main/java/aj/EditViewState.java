package aj;

/**
 * What an edit presenter tells its screen: whether save is enabled (payload: Boolean).
 */
public final class EditViewState {
    public enum Property {
        ENABLE_SAVE
    }

    /**
     * Never created; only the Property names are used.
     */
    private EditViewState() {
    }
}
