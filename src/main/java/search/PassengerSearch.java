package search;

/**
 * The search of passengers by code.
 */
public final class PassengerSearch {
    /** The search type that looks passengers up by code. */
    public static final int TYPE_CODE = 2;

    /**
     * Holds only the type constant and cannot be instantiated.
     */
    private PassengerSearch() {
    }
}
