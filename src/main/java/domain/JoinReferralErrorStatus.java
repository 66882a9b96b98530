package domain;

/**
 * Why joining a referral failed; the texts for them are picked by ordinal, so the order matters.
 */
public enum JoinReferralErrorStatus {
    /**
     * Append new values at the end only; reordering would change which text each value shows.
     */
    UNKNOWN,
    USER_NOT_FOUND,
    USER_ALREADY_JOINED,
    INVALID_AFFILIATION_CODE,
    APPLIED_TO_OTHER_VENDOR
}
