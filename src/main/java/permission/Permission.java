package permission;

import events.EventSource;

/**
 * Permission requests, as the screens' events report them.
 */
public final class Permission {
    public final EventSource source;

    public Permission(EventSource source) {
        // Only keeps the event source; nothing here filters what it reports.
        this.source = source;
    }
}
