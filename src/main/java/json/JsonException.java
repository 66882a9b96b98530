package json;

/**
 * Text that is not a JSON object.
 */
public class JsonException extends Exception {
    /**
     * Keeps the parser's exception as the cause, along with its message.
     */
    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
