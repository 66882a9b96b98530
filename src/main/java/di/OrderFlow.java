package di;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The flow that changes an order the passenger already placed; its refresher redraws the flow's
 * screens after a change.
 */
public class OrderFlow {
    public final Refresher refresher;

    /**
     * The refresher is fixed for the life of the flow.
     */
    public OrderFlow(Refresher refresher) {
        this.refresher = refresher;
    }

    /**
     * Redraws the flow's screens.
     */
    public interface Refresher {
        void refresh();
    }

    /**
     * The presenter of the flow that edits the stops of its order; stopsEditor holds the stops
     * being edited.
     */
    public abstract static class StopsPresenter<V> extends BasePresenter<V> {
        /**
         * The flow this presenter belongs to; its refresher redraws the flow's screens after a
         * change.
         */
        public final OrderFlow flow;
        public mb.Order order;
        /**
         * The stops being edited, kept apart from the order itself.
         */
        public trip.TripViewModel stopsEditor;

        public StopsPresenter(PresenterHost host, OrderFlow flow) {
            super(host);
            this.flow = flow;
        }
    }
}
