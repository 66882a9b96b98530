package sources;

import javax.inject.Provider;

/**
 * A stateless binding: its shared instance (Holder.instance) provides itself.
 */
public final class HttpClientProvider implements Provider<HttpClientProvider> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final HttpClientProvider instance = new HttpClientProvider();
    }

    @Override
    public HttpClientProvider get() {
        // Returns itself, so every call on Holder.instance hands out that one instance.
        return this;
    }
}
