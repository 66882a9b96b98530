// Stand-in for an outside service: Firebase's AnalyticsConnector, through which Firebase In-App
// Messaging ("fiam") hears the app's analytics events. Firebase is not available here; the
// stand-in keeps the registered listeners and the events logged.
package app.connector;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics connector: register keeps the listener for its origin and answers a
 * handle; logEvent keeps the event and hands it to the listeners of other origins.
 */
public class AnalyticsConnector {
    public final List<Handle> handles = new ArrayList<>();

    /** The events logged, as "origin/name". */
    public final List<String> events = new ArrayList<>();
    /** The user properties set, as "origin/name=value". */
    public final List<String> userProperties = new ArrayList<>();

    /** Keeps the event and passes its name to the listeners of the other origins. */
    public void logEvent(String origin, String name, android.os.Bundle params) {
        // The params are dropped in this stub. Firebase's connector logs the event with its
        // params.
        events.add(origin + "/" + name);
        for (Handle handle : new ArrayList<>(handles)) {
            if (!handle.origin.equals(origin)) {
                handle.listener.onEvent(name);
            }
        }
    }

    public void setUserProperty(String origin, String name, Object value) {
        userProperties.add(origin + "/" + name + "=" + value);
    }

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
