package descriptors;

import system.SessionStoreSource;

/**
 * Describes the theme of the stored session.
 */
public final class ThemeDescriptor {
    public final SessionStoreSource source;

    public ThemeDescriptor(SessionStoreSource source) {
        // The session store source is kept by reference and is fixed once set.
        this.source = source;
    }
}
