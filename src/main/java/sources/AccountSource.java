package sources;

import javax.inject.Provider;
import geosource.AddressSource;

/**
 * Factory of the address source; its shared instance is Holder.instance.
 */
public final class AccountSource implements Provider<AddressSource> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final AccountSource instance = new AccountSource();
    }

    @Override
    public AddressSource get() {
        // A new address source on every call; only the factory itself is shared.
        return new AddressSource();
    }
}
