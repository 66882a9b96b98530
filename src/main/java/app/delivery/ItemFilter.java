/*
 * Predicate that passes items not matching a filter value. The constructor overload picks the
 * mode: compare the name of a collection's first Entry with a string, or check membership in a Set
 * or in a Selection's items. test returns the negation of that match.
 */
package app.delivery;

import java.util.function.Predicate;

import java.util.Collection;
import java.util.Set;

import app.entities.Entry;
import model.Selection;
import app.util.Strings;

public final class ItemFilter implements Predicate {

    public final int mode;
    public final Object filter;

    @Override
    public final boolean test(Object o) {
        boolean matches;
        switch (mode) {
            case 0: {
                String name = (String) filter;
                // Only the first element is read, so an empty collection makes next() throw
                // NoSuchElementException.
                matches = Strings.areEqual(((Entry) ((Collection) o).iterator().next()).getName(), name);
                break;
            }
            case 1:
                matches = ((Set) filter).contains(o);
                break;
            default:
                matches = ((Selection) filter).items.contains(o);
                break;
        }
        return !matches;
    }

    public ItemFilter(Selection filter) {
        mode = 2;
        this.filter = filter;
    }

    public ItemFilter(String filter) {
        mode = 0;
        this.filter = filter;
    }

    public ItemFilter(Set filter) {
        mode = 1;
        this.filter = filter;
    }
}
