package commands;

/**
 * What the user does on the pickup-time screen, as its binder (crossing.screen.CrossPresenter)
 * names it; profile.ProfileMappers.COMMANDS makes the presenter's app.events.TimeEvent of the
 * same name from each.
 */
public final class CrossCommand {

    /**
     * Each name must match the TimeEvent it is turned into; renaming one breaks that mapping.
     */
    public enum Kind {
        EXIT,
        BOOK,
        TIME_CHANGED,
        RESET
    }

    private CrossCommand() {
    }
}
