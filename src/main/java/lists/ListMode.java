package lists;

/**
 * Which saved addresses a list of addresses shows.
 */
public enum ListMode {
    /** Every address. */
    ALL,
    /** The addresses that are not the user's favourites. */
    EXCLUDE_FAVORITE
}
