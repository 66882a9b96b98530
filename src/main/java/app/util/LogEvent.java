package app.util;

/**
 * A throwable made only to record where a log call was made: it is logged with the entry so the
 * entry carries the caller's stack trace. It is never thrown.
 */
public class LogEvent extends Exception {

    public LogEvent() {
        // The stack trace is captured when the object is constructed, which is where the log call
        // is.
        super("Log event");
    }
}
