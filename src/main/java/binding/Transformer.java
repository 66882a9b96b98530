package binding;

/**
 * Puts a row's data into the row's view.
 */
public interface Transformer {
    /**
     * Called for each row to fill, with that row's data and holder.
     */
    void transform(Object data, BaseHolder holder);
}
