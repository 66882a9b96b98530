package model;

/**
 * The kind of a contact.
 */
public enum ContactType {
    /**
     * The constant order fixes the ordinals and the order in which values() returns them.
     */
    EMAIL,
    PHONE,
    /** A web page, such as the company's site or a social network's page. */
    WEB
}
