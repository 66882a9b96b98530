// Stand-in for an outside service: Firebase's AnalyticsConnector, through which Firebase In-App
// Messaging ("fiam") hears the app's analytics events. Firebase is not available here; the
// stand-in only keeps the registered listeners.
package app.connector;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics connector: register keeps the listener for its origin and answers a
 * handle. Nothing here sends events; a caller that wants one delivered calls the listener.
 */
public class AnalyticsConnector {
    public final List<Handle> handles = new ArrayList<>();

    public Handle register(String origin, Listener listener) {
        Handle handle = new Handle(origin, listener);
        handles.add(handle);
        return handle;
    }

    /** Hears the analytics events logged for an origin. */
    public interface Listener {
        void onEvent(String name);
    }

    /** One registration: the origin and its listener. */
    public static class Handle {
        public final String origin;
        public final Listener listener;

        public Handle(String origin, Listener listener) {
            this.origin = origin;
            this.listener = listener;
        }
    }
}
