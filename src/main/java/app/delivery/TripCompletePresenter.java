package app.delivery;

import java.util.Objects;

import api.RateTripRequest;

import model.Place;
import model.Trip;

/**
 * Presenter for the trip complete screen: it shows payment status, route and rating, and sends the
 * rating.
 */
public class TripCompletePresenter extends screen.DetailsPresenter<complete.TripCompleteViewModel> {

    public final tripview.TripSource tripSource;
    public store.ConfigStore configStore;
    public routing.Router interactor;
    /**
     * The rating starts at 0 and stays 0 until a rating action sets it; submitRating sends
     * whatever value it holds.
     */
    public int rating = 0;
    public store.ReviewPolicy reviewPolicy;

    public TripCompletePresenter(navigation.ScreenContext<tripview.TripView, tripview.TripArgs> view, tripview.TripSource tripSource) {
        super(view);
        this.tripSource = tripSource;
    }

    @Override
    public void injectDependencies(di.Component graph) {
        di.ComponentImpl component = (di.ComponentImpl) graph;
        mvp.ViewContext context = component.viewComponent.viewContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        viewModel = new complete.TripCompleteViewModel(context);
        store.ConfigStore config = component.coreComponent.configStore();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        configStore = config;
        store.ReviewPolicy policy = component.coreComponent.reviewPolicy();
        Objects.requireNonNull(policy, "Cannot return null from a non-@Nullable component method");
        reviewPolicy = policy;
        interactor = component.routerProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        ride.RideSource tripSource = this.tripSource;
        Trip trip = tripSource.trip();
        // The date is null when there is no trip, and the payment style is built with that null
        // date.
        String date = (trip != null) ? configStore.formatter.format(trip.place) : null;
        int color = status.StatusColors.colorFor(tripSource, Boolean.TRUE);

        status.PaymentStatus.Style style =
            new status.PaymentStatus.Style(color, tripSource.fareText(), date, tripSource.paymentType());

        // Payment status is emitted before the route and the rating, so the view receives them in
        // that order on each start.
        emit(new commands.TripCompleteCommand(commands.TripCompleteCommand.Type.SHOW_PAYMENT_STATUS, new util.Pair(style, trip)));
        showRoute(this.tripSource.route());
        emit(new commands.TripCompleteCommand(commands.TripCompleteCommand.Type.SHOW_RATING, Integer.valueOf(rating)));
    }

    @Override
    public void handleAction(mvp.ViewAction action) {
        mvp.ViewAction completeAction = (actions.TripCompleteAction) action;
        // The switch uses the enum ordinal, so reordering TripCompleteAction.Type changes which
        // branch runs; ordinals 3 and 4 do nothing.
        switch (((actions.TripCompleteAction.Type) completeAction.type).ordinal()) {
            case 0:
                transition = Transition.PICKUP_LOCATION;
                goBack();
                break;
            case 1: {
                int version = tracking.BuildConfig.VERSION_CODE;
                analytics.AnalyticsGrouping.logEvent("TripComplete_TripDetailsClick");

                routing.Router router = interactor;
                tripview.TripSource source = this.tripSource;
                routing.RouteStartWithTrip start = new routing.RouteStartWithTrip(router, source, 7);
                routing.RouteTripHandler handler = new routing.RouteTripHandler(router, 24);
                disposables.addAll(router.navigator.navigate(this, start, handler)
                    .o(rx.RxFunctions.IGNORE_RESULT)
                    .subscribe());
                break;
            }
            case 2: {
                // The Float payload is rounded to the nearest int, so 4.5 becomes 5 and qualifies
                // for a store review.
                int newRating = rating = Math.round(((Float) completeAction.payload).floatValue());
                store.ReviewPolicy policy = reviewPolicy;
                // A five-star rating asks for a store review once the review interval has passed
                boolean launchReview = false;
                if (newRating == 5) {
                    long lastLaunched = policy.preferences.getLong("store_review_last_launched_time_tag", 0L);
                    // With no stored launch time the default 0 makes the elapsed time huge, so the
                    // first five-star rating always asks for a review.
                    if (policy.clock.now() - lastLaunched >= policy.interval) {
                        launchReview = true;
                    }
                }
                if (launchReview) {
                    emit(new commands.TripCompleteCommand(commands.TripCompleteCommand.Type.LAUNCH_STORE_REVIEW));
                    // The rating is not submitted yet; the review result comes back as action 6,
                    // which then submits it.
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
                if (completed) {
                    // The launch time is recorded only on success, so a failed request can be
                    // tried again on the next five-star rating.
                    reviewPolicy.markLaunched();
                    int launchAttempts = reviewPolicy.preferences.getInt("store_review_launch_attempts_tag", 0);
                    int version = tracking.BuildConfig.VERSION_CODE;
                    analytics.AnalyticsGrouping.logEvent("Trip_AppReviewRequest",
                        new analytics.EventParams(launchAttempts, 5));
                } else {
                    logger.error("Error on request store review");
                }
                // The rating is submitted whether the review request worked or not.
                submitRating();
                break;
            }
            default:
                break;
        }
    }

    public final void submitRating() {
        // With no subscribed view the rating request is skipped, but analytics and navigation back
        // still happen.
        ui.RatingView subscribedView = (tripview.TripView) getSubscribedView();
        if (subscribedView != null) {
            Place place = tripSource.pickupPlace();
            RateTripRequest r = new RateTripRequest(place, Integer.valueOf(rating));
            r.comment = null;
            subscribedView.rateTrip(r, null, null);
        }

        double ratingValue = rating;
        int version = tracking.BuildConfig.VERSION_CODE;
        analytics.AnalyticsGrouping.logEvent("TripComplete_Rate", new tracking.RatingParams(ratingValue, 1));
        // The transition is set before goBack so that the back navigation uses it.
        transition = Transition.PICKUP_LOCATION;
        goBack();
    }

    @Override
    public anim.Transition.Type getTransitionType() {
        return anim.Transition.Type.TO_BOTTOM;
    }
}
