/*
 * A cache key holding one string; two keys are equal when their strings are equal, and hash alike.
 */
package zd;

/**
 * The key of a cached entry.
 */
public final class EntryKey {
    public final String value;

    public EntryKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryKey && value.equals(((EntryKey) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
