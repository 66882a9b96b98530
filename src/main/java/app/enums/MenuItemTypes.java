package app.enums;

/**
 * The kinds of the side menu's rows: kind 1 is the wallet, then places, trips, coupons, contacts
 * and recommend.
 */
public final class MenuItemTypes {
    private static final String[] NAMES = {"WALLET", "PLACES", "TRIPS", "COUPONS", "CONTACTS", "RECOMMEND"};

    private MenuItemTypes() {
    }

    /**
     * The row's position among the kinds, from 0; -1 for an unknown kind.
     */
    public static int ordinal(int kind) {
        // Kinds start at 1: kind 3 gives 2 (TRIPS); kinds 0 or 7 give -1.
        return kind >= 1 && kind <= NAMES.length ? kind - 1 : -1;
    }

    /**
     * The kind's name, as analytics reports it.
     */
    public static String name(int kind) {
        int ordinal = ordinal(kind);
        // Unknown kinds report UNKNOWN rather than throwing.
        return ordinal < 0 ? "UNKNOWN" : NAMES[ordinal];
    }
}
