package app.sort;

/**
 * Names of report files: each starts with the date it was written, as yyyy-MM-dd.
 */
public final class ReportFiles {
    /**
     * The length of the date prefix of a report file's name.
     */
    public static final int PREFIX_LENGTH = "yyyy-MM-dd".length();

    /**
     * This only holds PREFIX_LENGTH, which is 10, the character count of yyyy-MM-dd.
     */
    private ReportFiles() {
    }
}
