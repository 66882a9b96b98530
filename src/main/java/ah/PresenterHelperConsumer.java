package ah;

import yh.ActiveOrder;

import io.reactivex.functions.Consumer;

/**
 * Hands the orders' changes to the helper: kind 0 a changed order, 1 an added one, 2 a removed
 * one; the helper then refreshes, once started.
 */
public final class PresenterHelperConsumer implements Consumer<Object> {
    public final PresenterHelper helper;
    public final int kind;

    public PresenterHelperConsumer(PresenterHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ActiveOrder order = (ActiveOrder) value;
        switch (kind) {
            case 0:
                helper.updateOrder(order);
                break;
            case 1:
                helper.addOrder(order);
                break;
            // Any kind other than 0 and 1 removes the order.
            default:
                helper.removeOrder(order);
                break;
        }
        // Before start the list still changes, but the map context is not told.
        if (helper.started) {
            helper.refresh();
        }
    }
}
