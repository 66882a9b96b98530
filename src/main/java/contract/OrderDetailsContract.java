package contract;

import java.util.List;
import java.util.Map;

import model.PriceEstimate;

import common.Pair;

import orderinfo.Location;

import stops.Stop;

/**
 * What the order summary's presenter tells its screen.
 */
public final class OrderDetailsContract {
    private OrderDetailsContract() {
    }

    /**
     * Names what the screen is told to show; SHOW_WAYPOINTS and SHOW_SERVICE_CLASSES match the two
     * models below by name.
     */
    public enum Command {
        SHOW_WAYPOINTS,
        SHOW_SERVICE_CLASSES,
        SHOW_HAS_TRANSACTION_FEE,
        SHOW_ADD_DESTINATION_FOR_WALLET,
        SHOW_ADD_CARD_FOR_CREATE_ORDER,
        SHOW_ADD_CARD_FOR_BETTER_SEARCH,
        SHOW_OPTIONS,
        SHOW_PINS
    }

    /**
     * The pickup, the last stop (null without one), the number of stops and whether one more may
     * be added.
     */
    public static class WaypointsModel {
        public final Stop first;
        /**
         * Null when the route has no stop after the pickup.
         */
        public final Stop last;
        public final int count;
        public final boolean canAddStop;

        public WaypointsModel(Stop first, Stop last, int count, boolean canAddStop) {
            this.first = first;
            this.last = last;
            this.count = count;
            this.canAddStop = canAddStop;
        }
    }

    /**
     * The service classes with their tariffs, prices, option summaries and extras, the chosen
     * one, whether options are shown and the route's estimate.
     */
    public static class ServiceClassesModel {
        /**
         * Each pair's first is a class as a Location; the maps below are keyed the same way.
         */
        public final List<? extends Pair<? extends Location, ?>> serviceClasses;
        public final Map<? extends Location, ?> states;
        public final Map<? extends Location, ?> options;
        public final Map<? extends Location, ?> extras;
        public final Location selected;
        public final boolean showOptions;
        public final PriceEstimate priceEstimate;

        public ServiceClassesModel(List<? extends Pair<? extends Location, ?>> serviceClasses, Map<? extends Location, ?> states,
                Map<? extends Location, ?> options, Map<? extends Location, ?> extras, Location selected, boolean showOptions,
                PriceEstimate priceEstimate) {
            // Lists and maps are kept as passed, not copied, so later changes by the caller show
            // through.
            this.serviceClasses = serviceClasses;
            this.states = states;
            this.options = options;
            this.extras = extras;
            this.selected = selected;
            this.showOptions = showOptions;
            this.priceEstimate = priceEstimate;
        }
    }
}
