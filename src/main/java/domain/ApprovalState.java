package domain;

/**
 * Whether a request was accepted.
 */
public enum ApprovalState {
    /**
     * Neither accepted nor rejected yet.
     */
    PENDING,
    ACCEPTED,
    REJECTED
}
