package proto;

import model.Details;

/**
 * A message with new order details; {@code details} may be null.
 */
public final class DetailsUpdate {
    /**
     * May be null when the message carries no details, so check it before use.
     */
    public final Details details;

    public DetailsUpdate(Details details) {
        this.details = details;
    }
}
