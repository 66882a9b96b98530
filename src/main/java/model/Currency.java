package model;

import java.util.Objects;

/**
 * A currency by its ISO 4217 code, with the number of its minor units in one major unit's
 * digits (2 for cents).
 */
public final class Currency {
    public final String code;
    public final int fractionDigits;

    public Currency(String code, int fractionDigits) {
        this.code = code;
        this.fractionDigits = fractionDigits;
    }

    @Override
    public boolean equals(Object other) {
        // Both the code and the digit count must match, so the same code with a different number
        // of digits is a different currency.
        return other instanceof Currency && Objects.equals(code, ((Currency) other).code)
                && fractionDigits == ((Currency) other).fractionDigits;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, fractionDigits);
    }

    @Override
    public String toString() {
        // Prints only the code, so two currencies that differ only in digits print alike.
        return code;
    }
}
