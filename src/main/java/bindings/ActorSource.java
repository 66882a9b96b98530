package bindings;

import app.documents.source.DeviceProfileStore;
import app.documents.source.ProfileStore;

import javax.inject.Provider;

/**
 * A binding without inputs: its shared instance (Holder.instance) makes a new store of the
 * profile documents kept on the device on each get().
 */
public final class ActorSource implements Provider<ProfileStore> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        /**
         * Built when Holder is first used, so the instance is made lazily and once.
         */
        public static final ActorSource instance = new ActorSource();
    }

    @Override
    public ProfileStore get() {
        // Each call makes a new store, so callers never share a store through this binding.
        return new DeviceProfileStore();
    }
}
