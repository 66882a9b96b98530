/*
 * Passes through the pricing stream of the client held by the provider. It reads provider.client
 * on each call rather than once at construction.
 */
package fi;

import java.util.Map;

import el.ClientProvider;

import io.reactivex.Observable;

import ui.PricingApi;

import zd.Product;

/**
 * The region's prices from the backend's client.
 */
public final class PricingSource implements PricingApi {
    public final ClientProvider provider;

    public PricingSource(ClientProvider provider) {
        this.provider = provider;
    }

    @Override
    public Observable<Map<Product, Boolean>> pricing() {
        return provider.client.pricing();
    }
}
