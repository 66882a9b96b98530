package el;

import cl.ApiClient;

/**
 * Gives the client of the backend's prices.
 */
public final class ClientProvider {
    public final ApiClient client;
    /**
     * Stored as given; this class gives kind no meaning.
     */
    public final int kind;

    public ClientProvider(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
