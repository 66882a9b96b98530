package ya;

import events.Event;

/**
 * An event for a screen whose presenter sends it commands of the screen's own kind: a CUSTOM
 * command carries that command as its payload.
 */
public class ScreenCommand extends Event {
    /**
     * The command types.
     */
    public enum Type {
        CUSTOM
    }

    /**
     * For CUSTOM, the payload must be the screen's own command; nothing checks this.
     */
    public ScreenCommand(Type type, Object payload) {
        super(type, payload);
    }
}
