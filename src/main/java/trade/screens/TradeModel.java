package trade.screens;

import app.host.PresenterHost;

import route.ItemHolder;
import route.StopList;

import tg.RouteItem;
import tg.RouteStack;

import wb.Toolbar;

/**
 * The order being put together on the home screen, around its route: while started it writes
 * the pickup's address to the toolbar after each change of the route; it is an order for later
 * when {@link #preorder} is set.
 */
public class TradeModel extends app.lookup.TimedModel implements StopList.Listener {
    public final PresenterHost<?, ?> dispatcher;
    public final Toolbar toolbar;
    public final RouteStack routeStack;
    public final yh.OrderModel model;
    public boolean preorder;
    public boolean started;

    public TradeModel(PresenterHost<?, ?> dispatcher, Toolbar toolbar, RouteStack routeStack, yh.OrderModel model) {
        this.dispatcher = dispatcher;
        this.toolbar = toolbar;
        this.routeStack = routeStack;
        this.model = model;
    }

    /**
     * Starts following the route; {@code schedule} (a zk.Schedule, or null for now) is when the
     * order is for.
     */
    public void start(Object schedule) {
        // Any other value, null included, sets no time and leaves preorder as it was.
        if (schedule instanceof zk.Schedule) {
            ((dg.MutableValue<Long>) scheduledTime).set(((zk.Schedule) schedule).time);
            preorder = true;
        }
        started = true;
        routeStack.addListener(this);
    }

    public void stop() {
        started = false;
        // The started flag is cleared as well, so an event still delivered does nothing.
        routeStack.listeners.remove(this);
    }

    @Override
    public void onItemEvent(int index, ItemHolder holder, StopList.Change change) {
        // Events after stop, or on an empty route, leave the title as it is.
        if (started && routeStack.size() > 0) {
            // The bottom item is the pickup; a holder whose item is not a RouteItem throws
            // ClassCastException.
            RouteItem pickup = (RouteItem) routeStack.get(0).item;
            // A pickup without address text keeps the previous title rather than clearing it.
            if (pickup.address != null) {
                toolbar.title.onNext(pickup.address);
            }
        }
    }
}
