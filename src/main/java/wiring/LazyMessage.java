package wiring;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import messages.LogMessage;

/**
 * A log text followed by values that are computed only when the entry is written, e.g.
 * "Loaded [3, 4]".
 */
public final class LazyMessage implements Consumer<LogMessage> {
    public final String text;
    public final Supplier<List<?>> values;

    public LazyMessage(String text, Supplier<List<?>> values) {
        this.text = text;
        this.values = values;
    }

    @Override
    public void accept(LogMessage message) {
        message.append(text);
        // The values are computed here, each time an entry is written; a null supplier, or a null
        // or empty list, writes the text alone.
        List<?> list = values != null ? values.get() : null;
        if (list != null && !list.isEmpty()) {
            // The list is written through its own toString: "Loaded" with [3, 4] gives "Loaded [3,
            // 4]".
            message.append(' ').append(list);
        }
    }
}
