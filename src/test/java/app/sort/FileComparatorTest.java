/*
 * Checks the orderings FileComparator exposes, using a small generic helper that sorts a copy of
 * its arguments. The orderings are reverse name order for files, order by a file name's date
 * prefix alone, case-insensitive title then id for entries, and natural order for strings.
 */
package app.sort;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Lifetime;

import org.junit.Test;

public class FileComparatorTest {

    @SuppressWarnings("unchecked")
    private static <T> List<T> sorted(FileComparator order, T... items) {
        List<T> list = new ArrayList<>(Arrays.asList(items));
        list.sort(order);
        return list;
    }

    @Test
    public void filesSortByNameNewestFirstOrByTheirDatePrefix() {
        File a = new File("2026-12-01-report.txt");
        File b = new File("2026-12-11-crash.txt");
        File c = new File("2026-11-30-report.txt");
        // The names begin with a zero-padded year-month-day, so plain reverse string order puts
        // 2026-12-11 before 2026-12-01 before 2026-11-30.
        assertEquals(Arrays.asList(b, a, c), sorted(FileComparator.REVERSE_NAME, a, b, c));

        // Only the date prefix counts, so files of one day keep their order.
        File d = new File("2026-12-01-crash.txt");
        // List.sort is stable, so a and d, equal by prefix, stay in input order a then d, even
        // though crash comes before report by full name.
        assertEquals(Arrays.asList(c, a, d, b), sorted(FileComparator.NAME_PREFIX, a, d, b, c));
    }

    @Test
    public void entriesSortByTitleIgnoringCaseThenById() {
        Lifetime b2 = new Lifetime("2", "beta");
        Lifetime a = new Lifetime("9", "Alpha");
        Lifetime b1 = new Lifetime("1", "Beta");
        // Beta and beta tie once case is ignored, so the ids order them, 1 before 2. b2 is passed
        // first, so the result cannot come from input order.
        assertEquals(Arrays.asList(a, b1, b2), sorted(FileComparator.BY_FIELDS, b2, a, b1));
        assertEquals(Arrays.asList("a", "b", "c"), sorted(FileComparator.NATURAL_STRING, "c", "a", "b"));
    }
}
