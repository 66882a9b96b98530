package optionmodel;

import java.util.List;

import model.OptionPrice;

/**
 * A group of ride options with their prices under the tariffs.
 */
public class OptionGroup {
    public final List<OptionPrice> prices;

    public OptionGroup(List<OptionPrice> prices) {
        // The list is stored as given, not copied, so later changes to it show here.
        this.prices = prices;
    }
}
