package cd;

import java.util.function.BiFunction;

import aj.ImageCommand;

import events.Event;

/**
 * Event factories that presenters set as their state factory: each makes the screen's command
 * from a command type and a payload.
 */
public final class CommandMappers {

    /**
     * The image viewer's commands.
     */
    public static final BiFunction<Object, Object, Event> IMAGE =
            (type, payload) -> new ImageCommand((ImageCommand.Type) type, payload);

    /**
     * Only static members. IMAGE casts the type, so a type from another command throws
     * ClassCastException.
     */
    private CommandMappers() {
    }
}
