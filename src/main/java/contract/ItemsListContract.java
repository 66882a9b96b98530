package contract;

/**
 * A list of rows that the user clicks, as a presenter sees it.
 *
 * @param <T> the items
 */
public interface ItemsListContract<T> extends ListContract<T> {
}
