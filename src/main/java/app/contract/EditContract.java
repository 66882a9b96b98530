package app.contract;

/**
 * What the place edit screen can be told.
 */
public final class EditContract {

    /**
     * Holds only the command enum, so it is never instantiated.
     */
    private EditContract() {
    }

    /** The commands of the place edit screen. */
    public enum EditCommand {
        ENABLE_SAVE
    }
}
