/*
 * Tests an item against each key in the collection's iteration order and stops at the first match.
 */
package filters;

import java.util.Collection;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Passes an item that matches one of the given keys.
 */
public final class ContainedPredicate implements Predicate<Object> {
    public final Collection<?> keys;
    public final BiPredicate<Object, Object> matcher;

    public ContainedPredicate(Collection<?> keys, BiPredicate<Object, Object> matcher) {
        this.keys = keys;
        this.matcher = matcher;
    }

    @Override
    public boolean test(Object item) {
        for (Object key : keys) {
            if (matcher.test(item, key)) {
                return true;
            }
        }
        // With no keys, or no matching key, the item is rejected. For example, keys {A, B} with an
        // equality matcher pass A and reject C.
        return false;
    }
}
