package orderview;

/**
 * What the order screen shows while an order is being prepared: the pickup ETA state (progress,
 * empty or a time) and the order's total.
 */
public interface OrderViewContract {

    /** What the order screen's view model tells the screen to show. */
    enum Command {
        NOTIFY_ORDER_STATUS_UPDATE_FAILED,
        SET_POINT_STATE,
        SHOW_COST,
        SHOW_ORDER_CREATING,
        SHOW_CURRENT_ITEM,
        SHOW_SERVICE_AVAILABILITY,
        SHOW_NON_EXISTENT_PICKUP_TIME,
        SHOW_DOUBLE_PICKUP_TIME,
        NOTIFY_NO_SUITABLE_TARIFFS,
        NOTIFY_NO_AVAILABLE_DRIVERS,
        REQUEST_LOCATION_SERVICES,
        SHOW_ITEMS,
        SHOW_ORDER_STATE,
        SHOW_MODE,
        SELECT_REGION
    }

    /** The cost shown for the order: the price in the currency's minor units. */
    final class Cost {
        /**
         * The price is boxed, so it may be null. In a two-decimal currency, 1250 means 12.50.
         */
        public final Long price;
        public final model.Currency currency;

        public Cost(Long price, model.Currency currency) {
            this.price = price;
            this.currency = currency;
        }
    }

    /**
     * The order's state as shown: whether it can be ordered, whether the default pickup time is
     * kept, and the order flow's state tags.
     */
    final class OrderState {
        public final boolean available;
        /**
         * true while the default pickup time is kept, rather than one the user picked.
         */
        public final boolean defaultSelected;
        public final java.util.Set<String> tags;

        public OrderState(boolean available, boolean defaultSelected, java.util.Set<String> tags) {
            this.available = available;
            this.defaultSelected = defaultSelected;
            this.tags = tags;
        }
    }

    /** The kind of ETA shown. */
    enum EtaKind {
        PROGRESS,
        EMPTY,
        TIME
    }

    /** The ETA shown: a kind and, for {@link EtaKind#TIME}, the time. */
    final class EtaState {
        public final EtaKind kind;
        /**
         * The one-argument constructor leaves this null, as PROGRESS and EMPTY need.
         */
        public final Long time;

        public EtaState(EtaKind kind) {
            this(kind, null);
        }

        public EtaState(EtaKind kind, Long time) {
            this.kind = kind;
            this.time = time;
        }
    }

    /** How an order's total is shown: in full, as an approximate short amount, or as the amount. */
    enum TotalType {
        FULL,
        APPROXIMATE,
        AMOUNT
    }

    /** The total shown for an order: how it is shown and its amount. */
    final class TotalState {
        public final TotalType type;
        /**
         * The amount is kept for every type; the type decides only how it is shown.
         */
        public final model.Money amount;

        public TotalState(TotalType type, model.Money amount) {
            this.type = type;
            this.amount = amount;
        }
    }
}
