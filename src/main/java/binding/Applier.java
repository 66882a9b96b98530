package binding;

/**
 * Puts a row's value into the row's view.
 */
public interface Applier {
    void bind(Object value, ViewHolder holder);
}
