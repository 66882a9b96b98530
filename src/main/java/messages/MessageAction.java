package messages;

/**
 * The action of an in-app message that the user clicked: the address it opens.
 */
public class MessageAction {
    /**
     * The address the click opens, as the message gives it.
     */
    public final String actionUrl;

    public MessageAction(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
