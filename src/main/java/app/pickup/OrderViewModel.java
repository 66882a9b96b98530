package app.pickup;

import routing.RouteEstimator;

/**
 * The order screen's view model; its route estimator prepares the route of a pickup request, and
 * it tells the screen what to show through its commands.
 */
public class OrderViewModel {
    public final RouteEstimator routeEstimator;

    /**
     * The pickup the order is being made for; null while none is asked.
     */
    public core.PickupRequest pickupRequest;

    public final PickupFlow orderFlow = new PickupFlow();

    /**
     * The runnable waiting for the state source; null once it ran.
     */
    public Runnable pendingRunnable;

    public final com.lanviren.core.log.Logger logger = app.logging.LoggerFactory.getLogger(OrderViewModel.class);

    /**
     * Whether the order being created is being cancelled.
     */
    public boolean cancelling;

    /**
     * Makes the screen's command from its type and payload.
     */
    public final java.util.function.BiFunction<orderview.OrderViewContract.Command, Object, Object> actionMapper =
            events.Event::new;

    /**
     * The commands for the screen, in order.
     */
    public final io.reactivex.subjects.PublishSubject<Object> commands = io.reactivex.subjects.PublishSubject.create();

    public static void setCancelling(OrderViewModel viewModel, boolean cancelling) {
        viewModel.cancelling = cancelling;
    }

    public void emit(Object command) {
        commands.onNext(command);
    }

    public OrderViewModel(RouteEstimator routeEstimator) {
        this.routeEstimator = routeEstimator;
    }
}
