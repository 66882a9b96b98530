package actions;

import java.util.function.Consumer;

import messages.LogMessage;

/**
 * Shared message consumers that hold no state.
 */
public final class SharedActions {
    /** The text logged when writing a log entry failed; the failure itself goes with it. */
    public static final Consumer<LogMessage> loggingFailure = new TextConsumer("Logging failed", 0);

    private SharedActions() {
    }
}
