package mvp;

/**
 * A user action on a screen, of a type and with a payload (such as the index of a tapped row).
 */
public class ViewAction extends events.Action {
    /**
     * Type and payload go to the base Action unchanged; the payload may be, for example, a row
     * index.
     */
    public ViewAction(Object type, Object payload) {
        super(type, payload);
    }
}
