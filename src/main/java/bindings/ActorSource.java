package bindings;

import javax.inject.Provider;

/**
 * A stateless binding: its shared instance (Holder.instance) provides itself.
 */
public final class ActorSource implements Provider<ActorSource> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final ActorSource instance = new ActorSource();
    }

    @Override
    public ActorSource get() {
        return this;
    }
}
