package requests;

import requestmodel.RequestEntry;

/**
 * Sends requests and hands the answered ones to its store.
 */
public final class RequestHandler {
    public final Store store;

    public RequestHandler(Store store) {
        this.store = store;
    }

    /** Keeps requests by outcome. */
    public interface Store {
        /**
         * Called for each answered request that was accepted; answered requests that were not
         * accepted go to onNotAccepted.
         */
        void onAccepted(RequestEntry entry);

        void onNotAccepted(RequestEntry entry);
    }
}
