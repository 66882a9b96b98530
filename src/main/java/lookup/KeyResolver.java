package lookup;

/**
 * Resolves a key to what it stands for.
 */
public interface KeyResolver {
    /**
     * The result is untyped; what it holds depends on the key.
     */
    Object resolve(String key);
}
