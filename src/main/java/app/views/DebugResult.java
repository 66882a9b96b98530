package app.views;

/**
 * What the user chose in the debug menu: the entry and the value chosen or typed, if any.
 */
public class DebugResult {
    public final UiEvents.Key action;
    public final Object value;

    /**
     * Both are stored as given, without checks, so either may be null.
     */
    public DebugResult(UiEvents.Key action, Object value) {
        this.action = action;
        this.value = value;
    }
}
