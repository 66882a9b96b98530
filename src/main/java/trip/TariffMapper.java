package trip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import model.Tariff;

import zd.Product;

/**
 * Turns the items a page chose into tariffs: a tariff stays, a product becomes the tariff of
 * its id priced at its price.
 */
public class TariffMapper {
    public Collection<Tariff> map(Collection<?> items) {
        List<Tariff> tariffs = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Tariff) {
                tariffs.add((Tariff) item);
            } else if (item instanceof Product) {
                Product product = (Product) item;
                // A product without a price gives a tariff with an empty price list.
                tariffs.add(new Tariff(product.id, product.price != null
                        ? Collections.singletonList(product.price) : Collections.emptyList()));
            }
        }
        return tariffs;
    }
}
