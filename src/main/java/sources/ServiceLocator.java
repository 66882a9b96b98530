package sources;

import javax.inject.Provider;

/**
 * A stateless binding: its shared instance (Holder.instance) provides itself.
 */
public final class ServiceLocator implements Provider<ServiceLocator> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final ServiceLocator instance = new ServiceLocator();
    }

    @Override
    public ServiceLocator get() {
        // Returns itself, so every call on Holder.instance hands out that one instance.
        return this;
    }
}
