package sg;

/**
 * The result of an ETA request: the server's response.
 */
public class EtaResult {
    public final Object response;

    /**
     * Held as given and untyped; nothing here checks what kind of response it is.
     */
    public EtaResult(Object response) {
        this.response = response;
    }
}
