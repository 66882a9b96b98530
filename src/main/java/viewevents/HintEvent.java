package viewevents;

/**
 * Events of the hint list.
 */
public final class HintEvent {
    private HintEvent() {
    }

    /** What happened. */
    public enum Type {
        /**
         * The only event: a hint selected from the list.
         */
        SELECT_HINT
    }
}
