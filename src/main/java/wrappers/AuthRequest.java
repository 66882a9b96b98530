package wrappers;

import config.ConfigStore;
import descriptors.BindingDescriptor;

/**
 * Authorises requests with the stored configuration and a settings binding.
 */
public final class AuthRequest {
    public final ConfigStore config;
    public final BindingDescriptor binding;

    /**
     * Keeps both references as given; neither is checked for null.
     */
    public AuthRequest(ConfigStore config, BindingDescriptor binding) {
        this.config = config;
        this.binding = binding;
    }
}
