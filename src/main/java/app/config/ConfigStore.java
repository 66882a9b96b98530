package app.config;

/**
 * The remote configuration's store (see {@link config.ConfigStore}) with its entries.
 */
public interface ConfigStore extends config.ConfigStore {
    /** One entry of the remote configuration. */
    interface Entry {
    }
}
