package app.text;

/**
 * Joins two texts; a null one reads "null", as in string templates.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        // A null argument reads "null", e.g. concat(null, "x") is "nullx".
        return first + second;
    }
}
