package sources;

import javax.inject.Provider;
import clients.ThemeSetting;

/**
 * Factory of the theme setting; its shared instance is Holder.instance.
 */
public final class SessionSource implements Provider<ThemeSetting> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final SessionSource instance = new SessionSource();
    }

    @Override
    public ThemeSetting get() {
        // A new theme setting on every call; only the factory itself is shared.
        return new ThemeSetting();
    }
}
