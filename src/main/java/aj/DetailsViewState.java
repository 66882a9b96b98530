package aj;

/**
 * What a details presenter tells its screen: whether a request is in progress (payload:
 * Boolean).
 */
public final class DetailsViewState {
    public enum Property {
        SHOW_PROGRESS
    }

    /**
     * Never created; only the Property names are used.
     */
    private DetailsViewState() {
    }
}
