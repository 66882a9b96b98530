/*
 * Serves as the RequestHolder by keeping three final references handed to its constructor: the
 * HTTP descriptor, the HTTP client and the product store. It has no methods beyond the
 * constructor.
 */
package wrappers;

import app.order.ProductStore;
import clients.HttpClient;
import descriptors.HttpDescriptor;
import holders.RequestHolder;

/**
 * The requests that go out through the HTTP client.
 */
public final class RetrofitDescriptor implements RequestHolder {
    public final HttpDescriptor requests;
    public final HttpClient httpClient;
    public final ProductStore productStore;

    public RetrofitDescriptor(HttpDescriptor requests, HttpClient httpClient, ProductStore productStore) {
        this.requests = requests;
        this.httpClient = httpClient;
        this.productStore = productStore;
    }
}
