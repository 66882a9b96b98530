package format;

import holders.ListRepository;

/**
 * Formats what a trip's model shows, over the account's lists it is made with.
 */
public class Formatter {
    /**
     * Given at construction and never replaced afterwards.
     */
    public final ListRepository lists;

    public Formatter(ListRepository lists) {
        this.lists = lists;
    }
}
