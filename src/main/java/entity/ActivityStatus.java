package entity;

/**
 * Whether an offer can be used now.
 */
public enum ActivityStatus {
    /**
     * Only ACTIVE means the offer can be used now.
     */
    ACTIVE,
    INACTIVE,
    EXPIRED
}
