package complete;

import java.util.function.Consumer;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.RatingBarContract;

/**
 * The trip complete screen's widgets: the payment status (a {@code Pair} of the
 * {@code status.PaymentStatus.Style} and the trip), the route (the trip's stops), the stars, the
 * back, trip details and submit buttons, and the store review it can ask for.
 */
public interface TripCompleteView {
    AddressLinePresenter getPaymentStatus();

    AddressLinePresenter getRoute();

    /**
     * Its star values are Floats, and the view model passes them on as the RATING action's
     * payload.
     */
    RatingBarContract<Float> getRatingBar();

    ButtonContract getBackButton();

    ButtonContract getTripDetailsButton();

    /**
     * Its taps become the SUBMIT action, which has no payload.
     */
    ButtonContract getSubmitButton();

    /**
     * Asks the store for a review; {@code done} is told whether the request went through.
     */
    void launchStoreReview(Consumer<Boolean> done);
}
