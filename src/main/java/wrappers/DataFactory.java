/*
 * Serves as the LoaderHolder by keeping three final references handed to its constructor: the
 * client descriptor, the service locator and the product store. It reads, checks and changes none
 * of them.
 */
package wrappers;

import app.order.ProductStore;
import descriptors.ClientDescriptor;
import holders.LoaderHolder;
import sources.ServiceLocator;

/**
 * Loads the data of the clients.
 */
public final class DataFactory implements LoaderHolder {
    public final ClientDescriptor clients;
    public final ServiceLocator serviceLocator;
    public final ProductStore productStore;

    public DataFactory(ClientDescriptor clients, ServiceLocator serviceLocator, ProductStore productStore) {
        this.clients = clients;
        this.serviceLocator = serviceLocator;
        this.productStore = productStore;
    }
}
