package contracts;

import domain.JoinReferralErrorStatus;

import events.Event;

/**
 * The presenter's event that joining a referral failed; the payload is the
 * {@link JoinReferralErrorStatus}.
 */
public class ReferralErrorEvent extends Event {
    public ReferralErrorEvent(Object type, JoinReferralErrorStatus status) {
        // The status travels as the payload; listeners cast it back to JoinReferralErrorStatus.
        super(type, status);
    }
}
