package callback;

/**
 * Fills a grouped list's rows: the number of groups and of each group's items, how a group's
 * header and an item's row show, and what to do when the user reached the list's end.
 *
 * @param <H> the header rows
 * @param <R> the item rows
 * @param <K> the row types
 */
public interface GroupedItemsCallback<H, R, K> {
    int groupCount();

    int itemCount(int group);

    void bindHeader(H header, int group);

    /**
     * group and item are indices as counted by groupCount() and itemCount(group).
     */
    void bindItem(R row, int group, int item);

    void onEndReached();
}
