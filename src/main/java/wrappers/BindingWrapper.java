package wrappers;

import descriptors.BindingDescriptor;

/**
 * Wraps a binding of the order data.
 */
public final class BindingWrapper {
    public final BindingDescriptor binding;

    /**
     * Keeps the binding as given, with no null check.
     */
    public BindingWrapper(BindingDescriptor binding) {
        this.binding = binding;
    }
}
