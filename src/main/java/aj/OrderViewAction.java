package aj;

/**
 * An event of the home screen, sent by its presenter to its view binder: what to show on the map
 * screen's bottom panel, hints and dialogs.
 */
public class OrderViewAction extends yh.OrderEvent {

    /**
     * The payload's type differs from kind to kind and is not checked here.
     */
    public enum Type {
        SHOW_PROGRESS,
        SHOW_LOCATION_POLICY_NOTIFICATION,
        NOTIFY_PROFILE_RESTRICTED,
        SHOW_ADD_CARD_MESSAGE,
        SHOW_DEMO_VIEW,
        REQUEST_LOCATION_SERVICES,
        SET_ONLY_PREORDERS,
        ENABLE_DELIVERY_ORDERS,
        NOTIFY_FUTURE_ORDER_CREATED,
        SHOW_RECENT_PLACES,
        SHOW_WALLET_BALANCE,
        SHOW_WALLET_TOP_UP,
        SHOW_WALLET_DEBT,
        OPEN_EXTERNAL_BROWSER
    }

    /**
     * Unlike the other events here, this extends yh.OrderEvent rather than events.Event.
     */
    public OrderViewAction(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * The date and the time of an order made for later.
     */
    public static final class Payload {
        public final String date;
        public final String time;

        public Payload(String date, String time) {
            this.date = date;
            this.time = time;
        }
    }
}
