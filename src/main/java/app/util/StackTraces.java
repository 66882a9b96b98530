package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns stack traces into text.
 */
public final class StackTraces {

    private StackTraces() {
    }

    /** The throwable's printed stack trace: its message line, then one line per frame. */
    public static String format(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        // Flushed before reading, so text still buffered in the PrintWriter reaches the
        // StringWriter.
        printer.flush();
        return writer.toString();
    }
}
