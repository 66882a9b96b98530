package app.analytics;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import messages.InAppMessage;
import messages.MessageAction;

/**
 * The developer's in-app messaging listeners of clicks, display errors and dismissals, keyed by
 * the listener. They are called on the shared FIAM callback executor.
 */
public class ListenerManager {
    /**
     * One executor for every listener call, the same one ListenerRegistry holds.
     */
    public static final ThreadPoolExecutor CALLBACK_EXECUTOR = ListenerRegistry.executor;

    /**
     * Keyed by the listener itself, so putting the same listener again replaces its entry instead
     * of adding a second one.
     */
    public final Map<Object, ClickListenerEntry> clickListeners = new HashMap<>();
    /**
     * Same keying as the click listeners: one entry per error listener.
     */
    public final Map<Object, ErrorListenerEntry> errorListeners = new HashMap<>();
    /**
     * Same keying again: one entry per dismiss listener.
     */
    public final Map<Object, DismissListenerEntry> dismissListeners = new HashMap<>();

    /** Hears clicks on a message's action. */
    public interface ClickListener {
        void messageClicked(InAppMessage message, MessageAction action);
    }

    /** Hears that a message could not be shown. */
    public interface ErrorListener {
        void displayErrorEncountered(InAppMessage message,
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason reason);
    }

    /** Hears that a message was dismissed. */
    public interface DismissListener {
        void messageDismissed(InAppMessage message);
    }

    /** A registered click listener. */
    public static class ClickListenerEntry {
        public final ClickListener listener;

        public ClickListenerEntry(ClickListener listener) {
            this.listener = listener;
        }
    }

    /** A registered display error listener. */
    public static class ErrorListenerEntry {
        public final ErrorListener listener;

        public ErrorListenerEntry(ErrorListener listener) {
            this.listener = listener;
        }
    }

    /** A registered dismiss listener. */
    public static class DismissListenerEntry {
        public final DismissListener listener;

        public DismissListenerEntry(DismissListener listener) {
            this.listener = listener;
        }
    }
}
