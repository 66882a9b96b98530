package bindings;

import javax.inject.Provider;
import clients.SessionStore;

/**
 * Factory of the session store; its shared instance is Holder.instance.
 */
public final class AuthSource implements Provider<SessionStore> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final AuthSource instance = new AuthSource();
    }

    @Override
    public SessionStore get() {
        // Each get() makes a new store; only this factory itself is shared.
        return new SessionStore();
    }
}
