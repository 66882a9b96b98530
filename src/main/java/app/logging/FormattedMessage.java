package app.logging;

import java.util.Locale;
import java.util.function.Consumer;

import messages.LogMessage;

/**
 * A log text with String.format arguments, formatted only when the entry is written. The kind
 * names the call site that made it; every kind formats the same way.
 */
public final class FormattedMessage implements Consumer<LogMessage> {
    public final String format;
    public final Object[] args;
    public final int kind;

    public FormattedMessage(String format, Object[] args, int kind) {
        this.format = format;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void accept(LogMessage message) {
        // Without arguments the text is used as is, so a % in it is not read as a format. With
        // arguments, Locale.US keeps a number like 1.5 from becoming 1,5.
        message.append(args == null || args.length == 0 ? format : String.format(Locale.US, format, args));
    }
}
