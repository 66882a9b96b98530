package commands;

/**
 * What the user asks of the profile screen: open the app settings, take or delete the avatar, or
 * a custom action carried as the payload.
 */
public class ProfileCommand extends events.Action {

    /** The kinds of profile command. */
    public enum Action {
        GOTO_APP_SETTINGS,
        OBTAIN_IMAGE,
        DELETE_CURRENT_AVATAR,
        CUSTOM
    }

    /**
     * The superclass is named in full because this class's own enum is also called Action.
     */
    public ProfileCommand(Action action) {
        super(action);
    }

    public ProfileCommand(Action action, Object payload) {
        super(action, payload);
    }
}
