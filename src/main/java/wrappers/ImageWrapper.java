/*
 * Serves as the ImageHolder by keeping three final references handed to its constructor: the cache
 * configuration, the image descriptor and the product store. It uses none of them itself.
 */
package wrappers;

import app.order.ProductStore;
import clients.CacheConfig;
import descriptors.ImageDescriptor;
import holders.ImageHolder;

/**
 * The images, cached as the cache configuration says.
 */
public final class ImageWrapper implements ImageHolder {
    public final CacheConfig cacheConfig;
    public final ImageDescriptor images;
    public final ProductStore productStore;

    public ImageWrapper(CacheConfig cacheConfig, ImageDescriptor images, ProductStore productStore) {
        this.cacheConfig = cacheConfig;
        this.images = images;
        this.productStore = productStore;
    }
}
