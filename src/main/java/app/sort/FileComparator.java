/*
 * Orders strings, report files and lifetimes, with the kind chosen at construction deciding how.
 * One kind compares file names in reverse, another compares only a fixed-length name prefix, and
 * another orders lifetimes by title and then by id. Every other kind compares its inputs as
 * strings.
 */
package app.sort;

import app.model.Lifetime;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {

    public static final FileComparator REVERSE_NAME = new FileComparator(0);
    public static final FileComparator NAME_PREFIX = new FileComparator(1);

    public static final FileComparator BY_FIELDS = new FileComparator(2);
    public static final FileComparator NATURAL_STRING = new FileComparator(3);

    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {

        int x;

        File fileA;
        File fileB;

        switch (kind) {
            default:
                // Kind 3 and any unlisted kind land here: natural String order, with a
                // ClassCastException if the inputs are not strings.
                return ((String) a).compareTo((String) b);
            case 1: {
                fileA = (File) a;
                fileB = (File) b;
                String name0 = fileA.getName();
                int length = ReportFiles.PREFIX_LENGTH;
                // Only the first PREFIX_LENGTH characters of each name are compared, so names that
                // differ after the prefix count as equal. A name shorter than the prefix throws
                // StringIndexOutOfBoundsException.
                return name0.substring(0, length).compareTo(fileB.getName().substring(0, length));
            }
            case 0: {
                fileA = (File) a;
                fileB = (File) b;
                // The arguments are swapped, so names sort in descending order.
                return fileB.getName().compareTo(fileA.getName());
            }
            case 2: {
                Lifetime lifetimeA = (Lifetime) a;
                Lifetime lifetimeB = (Lifetime) b;

                x = lifetimeA.title.compareToIgnoreCase(lifetimeB.title);
                // Titles are compared ignoring case; only equal titles fall back to comparing ids.
                return x == 0 ? lifetimeA.id.compareTo(lifetimeB.id) : x;
            }
        }
    }
}
