/*
 * Shows the end of a trip. onCreate builds a wrapper for each widget of the trip_complete layout,
 * and the presenter drives them through getters that return those fields. The payment status line
 * joins the fare, date and payment type, the route lists the stops' addresses, and the stars pass
 * on only the user's own picks. launchStoreReview asks the Play review API for a flow and reports
 * whether it ran.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.modal.BottomBarActivity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lanviren.taxi.passenger.R;

import common.Pair;

import complete.TripCompleteView;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.RatingBarContract;

import core.AppComponent;
import core.AppState;

import framework.LayoutDirectional;

import model.Stop;

import status.PaymentStatus;

import utils.ActivityUtils;

import views.AddressLineView;
import views.ButtonView;
import views.ViewWidget;

/**
 * Trip complete screen: the payment status, the route, the stars to rate the trip and a store
 * review when the presenter asks for one.
 */
public final class PassengerTripCompleteActivity extends BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements TripCompleteView {

    /**
     * The payment status line: fare, date and way of payment, in the status colour.
     */
    public static final class PaymentStatusView extends AddressLineView<TextView> {
        public PaymentStatusView(TextView view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            // Anything but a Pair, null included, clears the text and leaves the previous colour
            // in place.
            if (!(value instanceof Pair)) {
                view.setText(null);
                return;
            }
            // Only the pair's first element is read, and it has to be a PaymentStatus.Style.
            PaymentStatus.Style style = (PaymentStatus.Style) ((Pair<?, ?>) value).first;
            List<String> parts = new ArrayList<>();
            // Null or empty parts are skipped, so separators never double up. For example, a fare
            // of "12.50", no date and a type of "Card" give "12.50 · Card".
            for (String part : new String[] {style.fareText, style.date, style.paymentType}) {
                if (part != null && !part.isEmpty()) {
                    parts.add(part);
                }
            }
            view.setText(String.join(" · ", parts));
            view.setTextColor(style.color);
        }
    }

    /**
     * The route: the stops' addresses, one a line.
     */
    public static final class RouteView extends AddressLineView<TextView> {
        public RouteView(TextView view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            // A value that is not a list gives an empty route. In a list, each element is cast to
            // Stop and a stop without an address adds no line, so three stops with an unaddressed
            // middle one show two lines.
            List<String> lines = new ArrayList<>();
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    Stop stop = (Stop) item;
                    if (stop.address != null) {
                        lines.add(stop.address.toText());
                    }
                }
            }
            view.setText(String.join("\n", lines));
        }
    }

    /**
     * The stars: shows the rating and tells the stars the user picks.
     */
    public static final class StarsView extends ViewWidget<RatingBar> implements RatingBarContract<Float> {
        public StarsView(RatingBar view) {
            super(view);
        }

        @Override
        public void setValue(Object value) {
            // Null shows zero stars; any Number is accepted and turned into a float.
            view.setRating(value == null ? 0f : ((Number) value).floatValue());
        }

        @Override
        public void setListener(Consumer<Float> listener) {
            view.setOnRatingBarChangeListener(listener == null ? null : (bar, rating, fromUser) -> {
                // Changes made through setRating arrive with fromUser false and are dropped, so
                // showing a rating is never reported as the user's pick.
                if (fromUser) {
                    listener.accept(rating);
                }
            });
        }
    }

    public PaymentStatusView paymentStatus;
    public RouteView route;
    public StarsView ratingBar;
    public ButtonView<?> backButton;
    public ButtonView<?> tripDetailsButton;
    public ButtonView<?> submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the lookups below; the getters return null until
        // onCreate has run.
        ActivityUtils.setContentView(this, R.layout.trip_complete);
        paymentStatus = new PaymentStatusView(findViewById(R.id.trip_complete_payment_status));
        route = new RouteView(findViewById(R.id.trip_complete_route));
        ratingBar = new StarsView(findViewById(R.id.trip_complete_rating));
        backButton = new ButtonView<>(this, R.id.trip_complete_back);
        tripDetailsButton = new ButtonView<>(this, R.id.trip_complete_trip_details);
        submitButton = new ButtonView<>(this, R.id.trip_complete_submit);
    }

    @Override
    public AddressLinePresenter getPaymentStatus() {
        return paymentStatus;
    }

    @Override
    public AddressLinePresenter getRoute() {
        return route;
    }

    @Override
    public RatingBarContract<Float> getRatingBar() {
        return ratingBar;
    }

    @Override
    public ButtonContract getBackButton() {
        return backButton;
    }

    @Override
    public ButtonContract getTripDetailsButton() {
        return tripDetailsButton;
    }

    @Override
    public ButtonContract getSubmitButton() {
        return submitButton;
    }

    @Override
    public void launchStoreReview(Consumer<Boolean> done) {
        // done is called once: with false when the review flow cannot be requested, otherwise with
        // whether launching the flow succeeded.
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (!request.isSuccessful()) {
                done.accept(Boolean.FALSE);
                return;
            }
            // The request's result is read only after the success check above.
            manager.launchReviewFlow(this, request.getResult())
                    .addOnCompleteListener(launch -> done.accept(launch.isSuccessful()));
        });
    }
}
