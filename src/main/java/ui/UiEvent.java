package ui;

/**
 * What the user did on a screen, as a view model tells its presenter.
 */
public class UiEvent extends events.Action {
    public UiEvent(Object type, Object payload) {
        super(type, payload);
    }

    /**
     * For events that carry no payload, such as START.
     */
    public UiEvent(Object type) {
        super(type);
    }

    /**
     * The screen's own events.
     */
    public enum Type {
        /** The screen started; its presenter loads what it shows. */
        START
    }
}
