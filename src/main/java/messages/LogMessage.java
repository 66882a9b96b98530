package messages;

/**
 * The text of one log entry while it is being written: the logger hands it to a message consumer,
 * which appends the text, and then reads it with toString().
 */
public class LogMessage {
    public final StringBuilder text = new StringBuilder();

    /**
     * Returns itself so parts can be chained; each part is added by its string form, so a null
     * part adds the text null.
     */
    public LogMessage append(Object part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
