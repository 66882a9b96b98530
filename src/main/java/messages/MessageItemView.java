package messages;

/**
 * A row of the trip status strip's message list: a button with a message.
 */
public interface MessageItemView {
}
