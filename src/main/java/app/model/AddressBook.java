package app.model;

/**
 * The addresses of the user.
 */
public final class AddressBook {
}
