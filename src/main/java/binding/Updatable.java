package binding;

/**
 * The view of one list row that a {@link StateBinder} updates.
 */
public interface Updatable {
}
