package model;

import java.util.Objects;

/**
 * The backend's id of a trip or a card; two ids are equal when their values are.
 */
public final class Identifier {
    public final String value;

    public Identifier(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Uses Objects.equals, so two ids whose values are both null are equal.
        return other instanceof Identifier && Objects.equals(value, ((Identifier) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // Returns the raw value, which can be null.
        return value;
    }
}
