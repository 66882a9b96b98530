package actions;

/**
 * The user confirmed or deleted a pickup value.
 */
public class PickupValueKind extends events.Action {

    /** The actions. */
    public enum Action {
        CONFIRM,
        DELETE
    }

    public PickupValueKind(Action action) {
        // The enum named Action is this class's own, not events.Action.
        super(action);
    }
}
