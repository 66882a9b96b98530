package api;

/**
 * The status of the backend's answer to the referrals call.
 */
public enum ReferralStatus {
    SUCCEEDED,
    /**
     * Code that switches on the status must handle both values.
     */
    FAILED
}
