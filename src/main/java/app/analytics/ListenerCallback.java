/*
 * Wraps one listener call as a Runnable so it can be handed to an executor. A click entry is
 * called with the message and the clicked action; an error entry is called with the message and
 * the failure reason.
 */
package app.analytics;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import messages.InAppMessage;
import messages.MessageAction;

/**
 * Calls one registered click or display error listener with a message.
 */
public final class ListenerCallback implements Runnable {
    /**
     * Exactly one of the two entries is set, chosen by the constructor that ran. The other entry,
     * and its matching action or reason, stays null.
     */
    public final ListenerManager.ClickListenerEntry clickEntry;
    public final ListenerManager.ErrorListenerEntry errorEntry;
    public final InAppMessage message;
    public final MessageAction action;
    public final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason reason;

    public ListenerCallback(ListenerManager.ClickListenerEntry entry, InAppMessage message, MessageAction action) {
        this.clickEntry = entry;
        this.errorEntry = null;
        this.message = message;
        this.action = action;
        this.reason = null;
    }

    public ListenerCallback(ListenerManager.ErrorListenerEntry entry, InAppMessage message,
            FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason reason) {
        this.clickEntry = null;
        this.errorEntry = entry;
        this.message = message;
        this.action = null;
        this.reason = reason;
    }

    @Override
    public void run() {
        // A null click entry means the error constructor was used, so errorEntry is the one set.
        if (clickEntry != null) {
            clickEntry.listener.messageClicked(message, action);
        } else {
            errorEntry.listener.displayErrorEncountered(message, reason);
        }
    }
}
