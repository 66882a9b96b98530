package model;

/**
 * An error answer of the backend: its code and message.
 */
public class ErrorResponse {
    public final String code;
    public final String message;

    /**
     * Both values are stored unchanged; nothing here checks them.
     */
    public ErrorResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
