/*
 * Serves as the DetailHolder by keeping three final references handed to its constructor: the
 * service descriptor, the HTTP client provider and the product store. It exposes them as public
 * final fields.
 */
package wrappers;

import app.order.ProductStore;
import descriptors.ServiceDescriptor;
import holders.DetailHolder;
import sources.HttpClientProvider;

/**
 * The details of the services.
 */
public final class ServiceHolderDescriptor implements DetailHolder {
    public final ServiceDescriptor services;
    public final HttpClientProvider httpClients;
    public final ProductStore productStore;

    public ServiceHolderDescriptor(ServiceDescriptor services, HttpClientProvider httpClients, ProductStore productStore) {
        this.services = services;
        this.httpClients = httpClients;
        this.productStore = productStore;
    }
}
