package sources;

import javax.inject.Provider;
import clients.HttpClient;

/**
 * Factory of the HTTP client; its shared instance is Holder.instance.
 */
public final class ThemeSource implements Provider<HttpClient> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final ThemeSource instance = new ThemeSource();
    }

    @Override
    public HttpClient get() {
        // A new HTTP client on every call; only the factory itself is shared.
        return new HttpClient();
    }
}
