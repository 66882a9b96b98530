package binding;

/**
 * The view of one list row that an {@link Applier} fills.
 */
public interface ViewHolder {
}
