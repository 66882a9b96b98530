package sources;

import javax.inject.Provider;

/**
 * A stateless binding: its shared instance (Holder.instance) provides itself.
 */
public final class PermissionProvider implements Provider<PermissionProvider> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final PermissionProvider instance = new PermissionProvider();
    }

    @Override
    public PermissionProvider get() {
        // Returns itself, so every call on Holder.instance hands out that one instance.
        return this;
    }
}
