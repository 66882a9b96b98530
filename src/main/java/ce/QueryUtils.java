package ce;

import java.util.Locale;

/**
 * Query helpers of the destination search.
 */
public final class QueryUtils {

    /** Queries shorter than this are also looked up among the places kept on the device. */
    public static final int LOCAL_QUERY_LENGTH = 3;

    private QueryUtils() {
    }

    /** Trims the text, folds runs of white space to one space and lower-cases it; null gives "". */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        // Example: "  New   York " becomes "new york". Locale.ROOT gives the same lower-casing
        // whatever the device language.
        return text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    /** True for a short query, which is answered from the local store as well as the server. */
    public static boolean isLocalQuery(String query) {
        // Needs a non-null query, such as one from normalize. For example, "ab" (length 2) is a
        // local query.
        return query.length() < LOCAL_QUERY_LENGTH;
    }
}
