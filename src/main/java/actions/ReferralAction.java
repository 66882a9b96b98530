package actions;

import events.Action;

/**
 * A change of the referral's status.
 */
public class ReferralAction extends Action {

    /** The referral's statuses. */
    public enum Status {
        REFERRAL_STATUS_CONFIRMED
    }

    public ReferralAction(Status status) {
        // Only the status is carried; there is no payload.
        super(status);
    }
}
