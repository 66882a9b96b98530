/*
 * Builds a fresh presenter on every call from the tariffs that currently have arrival times. It
 * reads the subject's current map of tariff id to time, makes one product per tariff id, and
 * passes that list with the module's context to an OrderHistoryPresenter.
 */
package eta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.delivery.OrderHistoryPresenter;
import app.map.layers.MapLayerModule;

import subject.Subject;

import zd.Product;

/**
 * Makes the page of the tariffs whose cars can come, by their arrival times.
 */
public final class EtaLayerSupplier implements Supplier<Object> {
    public final MapLayerModule module;
    public final Subject<Map<String, Long>> arrivalTimes;

    public EtaLayerSupplier(MapLayerModule module, Subject<Map<String, Long>> arrivalTimes) {
        this.module = module;
        this.arrivalTimes = arrivalTimes;
    }

    @Override
    public Object get() {
        List<Product> products = new ArrayList<>();
        Map<String, Long> times = arrivalTimes.current();
        // With no current map the list stays empty rather than failing. Only the keys are read, so
        // the products follow the map's key order, and the tariff id fills both of their first two
        // arguments.
        if (times != null) {
            for (String tariffId : times.keySet()) {
                products.add(new Product(tariffId, tariffId, null));
            }
        }
        return new OrderHistoryPresenter(module.context, products);
    }
}
