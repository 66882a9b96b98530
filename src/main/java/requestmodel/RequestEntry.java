package requestmodel;

import domain.ApprovalState;

/**
 * A request in a list, with its approval state.
 */
public final class RequestEntry {
    public final Request request;

    public RequestEntry(Request request) {
        this.request = request;
    }

    /** The request's data. */
    public static final class Request {
        /**
         * Not final; it starts null and can change after the entry is made.
         */
        public ApprovalState state;
    }
}
