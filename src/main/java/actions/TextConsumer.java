package actions;

import java.util.function.Consumer;

import messages.LogMessage;

/**
 * Writes a fixed text into a log message. The kind names the call site that made it; every kind
 * writes the text unchanged (BaseLogger.logMessage uses kind 3).
 */
public final class TextConsumer implements Consumer<LogMessage> {
    public final String text;
    public final int kind;

    public TextConsumer(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void accept(LogMessage message) {
        // The kind is ignored here: every kind appends the same fixed text.
        message.append(text);
    }
}
