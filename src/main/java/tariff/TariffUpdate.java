package tariff;

import java.util.List;

/**
 * A change of the ride options of the order being made: the options now chosen.
 */
public class TariffUpdate {
    public final List<?> options;

    public TariffUpdate(List<?> options) {
        // Keeps the caller's list itself, so later changes to it show here.
        this.options = options;
    }
}
