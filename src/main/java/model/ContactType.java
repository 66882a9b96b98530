package model;

/**
 * The kind of a contact.
 */
public enum ContactType {
    EMAIL,
    PHONE
}
