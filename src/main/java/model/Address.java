package model;

import java.util.Objects;

/**
 * A postal address as the app shows it: a first line (street and house, or the place's name) and
 * a second line (area and city).
 */
public class Address {
    public final String primary;
    public final String secondary;
    /**
     * The entrance (or other note) that the rider gives with the address; null when none.
     */
    public String note;

    public Address(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both lines in one text, the empty ones left out.
     */
    public String toText() {
        // With the second line null or empty, the first line is returned as it is, even when that
        // line is null too.
        if (secondary == null || secondary.isEmpty()) {
            return primary;
        }
        if (primary == null || primary.isEmpty()) {
            return secondary;
        }
        // For example, "Main St 5" and "Old Town" give "Main St 5, Old Town".
        return primary + ", " + secondary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        // The note plays no part in equality or the hash, so addresses that differ only in their
        // entrance are equal.
        return Objects.equals(primary, other.primary) && Objects.equals(secondary, other.secondary);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primary, secondary);
    }

    @Override
    public String toString() {
        return "Address{" + toText() + "}";
    }
}
