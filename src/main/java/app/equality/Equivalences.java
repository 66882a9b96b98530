package app.equality;

import app.wiring.ChangeFilter;

import java.util.Objects;

/**
 * Shared equivalences.
 */
public final class Equivalences {
    private Equivalences() {
    }

    /** Items are equivalent when they are equal (or both null). */
    public static final ChangeFilter.Equivalence<Object> ITEM_EQUALITY = Objects::equals;
}
