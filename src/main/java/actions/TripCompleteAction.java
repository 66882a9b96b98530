package actions;

import events.Action;

/**
 * What the user does on the trip complete screen: go back, open the trip's details, change the
 * rating (payload: Float stars), change the comment or the tip (not handled), submit, or the
 * store review ended (payload: Boolean, whether it was shown).
 */
public class TripCompleteAction extends Action {
    public enum Type {
        BACK,
        TRIP_DETAILS,
        RATING,
        COMMENT,
        TIP,
        SUBMIT,
        REVIEW_RESULT
    }

    /**
     * RATING carries the stars as a Float, REVIEW_RESULT a Boolean telling whether the review
     * showed.
     */
    public TripCompleteAction(Type type, Object payload) {
        super(type, payload);
    }
}
