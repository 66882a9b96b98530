package form;

/**
 * Takes the text typed into an input dialog for the request that opened it.
 */
public class InputHandler {
    /**
     * The request that opened the dialog; the typed text answers it.
     */
    public final Object request;

    public InputHandler(Object request) {
        this.request = request;
    }
}
