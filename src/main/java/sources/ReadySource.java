package sources;

import javax.inject.Provider;

/**
 * A stateless binding: its shared instance (Holder.instance) provides itself.
 */
public final class ReadySource implements Provider<ReadySource> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final ReadySource instance = new ReadySource();
    }

    @Override
    public ReadySource get() {
        // Returns itself, so every call on Holder.instance hands out that one instance.
        return this;
    }
}
