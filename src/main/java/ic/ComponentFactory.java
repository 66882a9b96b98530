package ic;

import javax.inject.Provider;

/**
 * Builds a fresh foreground tracker from its provider on each get().
 */
public final class ComponentFactory {
    public final Provider<?> provider;

    public ComponentFactory(Provider<?> provider) {
        this.provider = provider;
    }

    /**
     * Each call asks the provider again; nothing is cached here.
     */
    public Object get() {
        return provider.get();
    }
}
