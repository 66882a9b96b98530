/*
 * Serves as the InterceptorHolder by keeping three final references handed to its constructor: the
 * API descriptor, the API client and the product store. It has no behaviour of its own.
 */
package wrappers;

import app.order.ProductStore;
import clients.ApiClient;
import descriptors.ApiDescriptor;
import holders.InterceptorHolder;

/**
 * The interceptors of the API calls.
 */
public final class InterceptorDescriptor implements InterceptorHolder {
    public final ApiDescriptor calls;
    public final ApiClient apiClient;
    public final ProductStore productStore;

    public InterceptorDescriptor(ApiDescriptor calls, ApiClient apiClient, ProductStore productStore) {
        this.calls = calls;
        this.apiClient = apiClient;
        this.productStore = productStore;
    }
}
