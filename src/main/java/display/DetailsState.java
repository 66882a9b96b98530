package display;

import model.Details;

/**
 * The order details the screen shows; {@link #EMPTY} when there are none.
 */
public final class DetailsState {
    /**
     * One shared instance with null details; equals is not overridden, so instances compare by
     * identity.
     */
    public static final DetailsState EMPTY = new DetailsState(null);

    public final Details details;

    public DetailsState(Details details) {
        this.details = details;
    }
}
