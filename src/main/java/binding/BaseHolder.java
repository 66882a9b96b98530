package binding;

/**
 * The view of one list row that a {@link Transformer} fills.
 */
public interface BaseHolder {
}
