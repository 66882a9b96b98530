package apis;

import javax.inject.Provider;
import clients.ApiClient;

/**
 * Factory of the API client; its shared instance is Holder.instance.
 */
public final class ApiSource implements Provider<ApiClient> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        /**
         * Built once, when Holder is first used.
         */
        public static final ApiSource instance = new ApiSource();
    }

    @Override
    public ApiClient get() {
        // Each call builds a new client; only the factory is shared.
        return new ApiClient();
    }
}
