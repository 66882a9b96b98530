package lists;

import items.ListItem;

import java.util.List;

/**
 * Binds list items to their rows.
 */
public final class ItemAdapter {

    private ItemAdapter() {
    }

    /** One row: the item it shows and the sub-items loaded for it. */
    public static class ViewHolder {
        public List items;
        public ListItem item;

        public void bind(ListItem item) {
            this.item = item;
        }

        /** Called after the sub-items changed. */
        public void update(ListItem item) {
            // Like bind, this only replaces the item and leaves the sub-items list as it is.
            this.item = item;
        }
    }
}
