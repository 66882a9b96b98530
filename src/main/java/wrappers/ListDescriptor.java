/*
 * Serves as the ListHolder by keeping three final references handed to its constructor: the page
 * descriptor, the permission provider and the product store. It stores each one as given.
 */
package wrappers;

import app.order.ProductStore;
import descriptors.PageDescriptor;
import holders.ListHolder;
import sources.PermissionProvider;

/**
 * The lists of the pages.
 */
public final class ListDescriptor implements ListHolder {
    public final PageDescriptor pages;
    public final PermissionProvider permissions;
    public final ProductStore productStore;

    public ListDescriptor(PageDescriptor pages, PermissionProvider permissions, ProductStore productStore) {
        this.pages = pages;
        this.permissions = permissions;
        this.productStore = productStore;
    }
}
