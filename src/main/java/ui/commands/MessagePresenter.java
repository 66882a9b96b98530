package ui.commands;

import io.reactivex.disposables.Disposable;

/**
 * Sends a message; one request at a time.
 */
public class MessagePresenter {
    /**
     * The request in flight, or null; cleared when it ends.
     */
    public Disposable pending;
}
