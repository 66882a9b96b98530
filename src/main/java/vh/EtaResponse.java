package vh;

/**
 * The server's answer to an ETA request: the time until a driver arrives, or null when none is
 * known.
 */
public class EtaResponse {
    /**
     * Boxed so that null can stand for no known time.
     */
    public final Long eta;

    public EtaResponse(Long eta) {
        this.eta = eta;
    }
}
