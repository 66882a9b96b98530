package events;

/**
 * What the user did on a screen, sent from its view binder to its presenter.
 */
public class Action extends Event implements fc.UiAction {
    public Action(Object type, Object payload) {
        super(type, payload);
    }

    /**
     * For actions that carry nothing; the payload stays null.
     */
    public Action(Object type) {
        super(type);
    }
}
