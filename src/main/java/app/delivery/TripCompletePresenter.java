/*
 * Drives the trip-complete screen: it shows the payment status, route and current rating, takes
 * the passenger's star rating, may ask for a store review, then sends the rating and closes.
 * inject must run before onStart or onAction, since both read the injected stores. A five-star
 * rating with the review interval elapsed posts LAUNCH_STORE_REVIEW and leaves submitting to the
 * later review-result action; every other path submits at once. The rating field carries the value
 * between these actions.
 */
package app.delivery;

import java.util.Objects;

import api.RateTripRequest;

import model.Place;
import core.PickupRequest;

public class TripCompletePresenter extends app.presenter.BasePresenter<complete.TripCompleteViewModel> {

    /**
     * Wraps the trip given at construction and supplies its fare, payment type, route and pickup
     * place.
     */
    public final tripview.TripSource tripSource;
    public config.ConfigStore configStore;
    public app.map.layers.MapLayerModule interactor;
    /**
     * Stays 0 until a rating action arrives, so a submit before that sends 0.
     */
    public int rating = 0;
    public store.ReviewPolicy reviewPolicy;

    public TripCompletePresenter(app.host.PresenterHost host, PickupRequest trip) {
        super(host);
        this.tripSource = new tripview.TripSource(trip);
    }

    @Override
    public void inject(app.order.AppGraph graph) {
        app.order.AppComponent component = (app.order.AppComponent) graph;
        events.EventSource context = component.coreComponent.eventSource();
        // Each required dependency is checked for null right away, so a missing binding fails here
        // and not on first use.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        view = new complete.TripCompleteViewModel(context);
        config.ConfigStore config = component.coreComponent.configStore();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        configStore = config;
        store.ReviewPolicy policy = component.coreComponent.reviewPolicy();
        Objects.requireNonNull(policy, "Cannot return null from a non-@Nullable component method");
        reviewPolicy = policy;
        interactor = component.telemetrySupplier.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        tripview.TripSource tripSource = this.tripSource;
        PickupRequest trip = tripSource.trip();
        // The date (when the trip was ordered) is null when there is no trip, and the payment
        // style is built with that null date.
        String date = (trip != null) ? configStore.formatter.format(trip.getCreatedTime()) : null;
        // The colour is chosen from the trip source, with the second argument fixed to TRUE.
        int color = status.StatusColors.colorFor(tripSource, Boolean.TRUE);

        status.PaymentStatus.Style style =
            new status.PaymentStatus.Style(color, tripSource.fareText(), date, tripSource.paymentType());

        // The three posts run in this order: payment status with its style and the trip, then the
        // route, then the current rating.
        post(new commands.TripCompleteCommand(commands.TripCompleteCommand.Type.SHOW_PAYMENT_STATUS, new common.Pair(style, trip)));
        showRoute(this.tripSource.route());
        post(new commands.TripCompleteCommand(commands.TripCompleteCommand.Type.SHOW_RATING, Integer.valueOf(rating)));
    }

    @Override
    public void onAction(events.Action action) {
        events.Action completeAction = (actions.TripCompleteAction) action;
        // Branches on the action type's ordinal, so reordering that enum changes which branch
        // runs. Ordinals 3, 4 and any above 6 do nothing.
        switch (((actions.TripCompleteAction.Type) completeAction.type).ordinal()) {
            case 0:
                transition = framework.LayoutDirectional.Transition.TO_BOTTOM;
                close();
                break;
            case 1: {
                int version = tracking.BuildConfig.VERSION_CODE;
                // Logs the click, then opens trip details through the map layer host. The result
                // is reduced to a Completable and kept in disposables.
                analytics.Analytics.logEvent("TripComplete_TripDetailsClick");

                app.map.layers.MapLayerModule router = interactor;
                tripview.TripSource source = this.tripSource;
                app.map.layers.SourceLayerSupplier start = new app.map.layers.SourceLayerSupplier(router, source.trip(), 7);
                app.map.layers.LayerCallback handler = new app.map.layers.LayerCallback(router, 24);
                disposables.addAll(router.host.present(this, start, handler)
                    .flatMapCompletable(app.analytics.EventMapper.EmptyCompletable)
                    .subscribe());
                break;
            }
            case 2: {
                // The float payload is rounded to the nearest whole star before the review check,
                // so 4.5 becomes 5 and 4.4 becomes 4.
                int newRating = rating = Math.round(((Float) completeAction.payload).floatValue());
                store.ReviewPolicy policy = reviewPolicy;
                // A five-star rating asks for a store review once the review interval has passed
                boolean launchReview = false;
                if (newRating == 5) {
                    // A missing timestamp reads as 0, so with no earlier launch the elapsed time
                    // equals the clock value.
                    long lastLaunched = policy.preferences.getLong("store_review_last_launched_time_tag", 0L);
                    // For example, with an interval of 100 and a last launch at 50, a clock value
                    // of 150 allows the review and 149 does not.
                    if (policy.clock.now() - lastLaunched >= policy.interval) {
                        launchReview = true;
                    }
                }
                if (launchReview) {
                    post(new commands.TripCompleteCommand(commands.TripCompleteCommand.Type.LAUNCH_STORE_REVIEW));
                    // The rating is not submitted here; that waits for the review result action.
                    break;
                }
                submitRating();
                break;
            }
            case 5:
                submitRating();
                break;
            case 6: {
                boolean completed = (Boolean) completeAction.payload;
                // The payload reports whether the review request completed. Either way, the rating
                // is submitted afterwards.
                if (completed) {
                    reviewPolicy.markLaunched();
                    // Read after markLaunched, so the logged attempt count reflects whatever that
                    // call stored.
                    int launchAttempts = reviewPolicy.preferences.getInt("store_review_launch_attempts_tag", 0);
                    int version = tracking.BuildConfig.VERSION_CODE;
                    analytics.Analytics.logEvent("Trip_AppReviewRequest",
                        new analytics.EventParams(launchAttempts, 5));
                } else {
                    logger.error("Error on request store review");
                }
                submitRating();
                break;
            }
            default:
                break;
        }
    }

    public final void submitRating() {
        // With no app state to send it through, the rating request is skipped, but analytics and
        // navigation back still happen.
        requests.RequestExecutor subscribedView = (core.AppState) getActor();
        if (subscribedView != null) {
            Place place = tripSource.pickupPlace();
            // Sends the pickup place with the current whole-star rating and no comment. Errors are
            // only logged.
            RateTripRequest r = new RateTripRequest(place, Integer.valueOf(rating));
            r.comment = null;
            subscribedView.execute(r).subscribe(result -> { }, error -> logger.error(error, "Error on rate trip"));
        }

        double ratingValue = rating;
        int version = tracking.BuildConfig.VERSION_CODE;
        // Logged as a double whether or not the request was sent.
        analytics.Analytics.logEvent("TripComplete_Rate", new tracking.RatingParams(ratingValue, 1));
        // The transition is set before close so that the back navigation uses it.
        transition = framework.LayoutDirectional.Transition.TO_BOTTOM;
        close();
    }

    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        // Always bottom, matching the transition set before each close.
        return framework.LayoutDirectional.Transition.TO_BOTTOM;
    }

    /**
     * Shows the trip's route.
     */
    public final void showRoute(java.util.List<model.Stop> route) {
        // Posted as a SHOW_ROUTE command carrying the stop list as given.
        post(new commands.TripCompleteCommand(commands.TripCompleteCommand.Type.SHOW_ROUTE, route));
    }
}
