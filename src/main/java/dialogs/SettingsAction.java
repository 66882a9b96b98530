package dialogs;

import events.Action;

/**
 * A request to open the system settings.
 */
public class SettingsAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        /**
         * The only kind; the base Action receives it as the action's kind.
         */
        SHOW_APP_SETTINGS
    }

    public SettingsAction(Kind kind) {
        super(kind);
    }

    public SettingsAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
