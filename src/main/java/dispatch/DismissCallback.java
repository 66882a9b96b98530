/*
 * Binds one dismiss listener entry to one in-app message so the call can be handed around as a
 * Runnable; run passes the stored message to that entry's listener.
 */
package dispatch;

import app.analytics.ListenerManager;
import messages.InAppMessage;

/**
 * Calls one registered dismiss listener with a message.
 */
public final class DismissCallback implements Runnable {
    public final ListenerManager.DismissListenerEntry entry;
    public final InAppMessage message;

    public DismissCallback(ListenerManager.DismissListenerEntry entry, InAppMessage message) {
        this.entry = entry;
        this.message = message;
    }

    @Override
    public void run() {
        entry.listener.messageDismissed(message);
    }
}
