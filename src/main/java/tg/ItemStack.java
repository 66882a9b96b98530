package tg;

import route.ItemHolder;
import route.StopList;

/**
 * The points of a route as a stack: the pickup at the bottom, destinations on top.
 */
public class ItemStack extends StopList {

    public void push(RouteItem item) {
        ItemHolder holder = new ItemHolder(item);
        // The holder keeps the item's relative flag.
        holder.relativeAddress = item.relative;
        // Inserting at size() puts the item on top, above the pickup at the bottom.
        insert(size(), holder);
    }

    public ItemHolder removeAt(int index) {
        ItemHolder holder = remove(index);
        notifyChanged(index, holder, Change.Everything);
        return holder;
    }
}
