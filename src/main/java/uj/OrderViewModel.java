/*
 * Binds the home screen's widgets to properties held in a Holder, turns the presenter's events
 * into changes of those properties, and merges the widgets' clicks into one stream of actions for
 * the presenter. The hint line is shared state: showHint falls back to the stored policy notice
 * when given null, and a tap on the hint counts as accepting the notice only while the notice is
 * what it shows. A future order notice waits in bookedOrder until a screen with a context is
 * attached, then shows once. The listener given to bind hears of attaches and detaches.
 */
package uj;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import actions.LocationPolicyAction;

import aj.OrderViewAction;

import app.views.BaseFlow;

import cc.ViewListener;

import com.lanviren.taxi.passenger.R;

import events.Event;
import events.EventSource;

import format.MoneyFormatter;

import io.reactivex.Observable;

import location.LocationAccess;

import model.Money;

import observable.ObservableProperty;
import observable.StateFactory;

import views.ButtonView;
import views.ViewWidget;

import zd.Restriction;

/**
 * The view binder of the home screen: it shows the hints, the wallet's balance, debt and top-up
 * buttons, and turns the taps on the screen's buttons into the home screen's actions.
 */
public class OrderViewModel extends BaseFlow {

    /**
     * The code of the location permission request that the screen makes.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 41;

    /**
     * Set by bind; while it is null, attach tells no one.
     */
    public ViewListener<?> listener;

    /**
     * The hint that shows while no other hint does: the location policy notice, if any.
     */
    public Object policyHint;

    /**
     * The order booked for later that the home tells of once its screen shows, or null.
     */
    public OrderViewAction.Payload bookedOrder;

    public OrderViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        // The Holder gets this binder as its factory, and handleEvent, showHint and userActions
        // cast viewModel back to Holder.
        return new Holder(this);
    }

    /**
     * Tells the listener when a screen attaches and goes; a screen attached now is told at once.
     */
    public void bind(ViewListener<?> listener) {
        this.listener = listener;
        // A screen attached before bind would otherwise never be reported to this listener.
        if (viewHolder.view != null) {
            listener.onAttached(viewHolder.view);
        }
    }

    @Override
    public void attach(Object view) {
        // Read before super.attach replaces it, so a detach (view null) can still name the screen
        // that went.
        Object old = viewHolder.view;
        super.attach(view);
        if (listener != null) {
            if (view != null) {
                listener.onAttached(view);
            } else if (old != null) {
                listener.onDetached(old);
            }
        }
        // Every attach retries the pending booked-order notice, which may have arrived while no
        // screen was attached.
        showBookedOrder();
    }

    /**
     * Tells of the order booked for later, once the screen is there to tell it.
     */
    private void showBookedOrder() {
        Context screen = context();
        // Without a context the text cannot be formatted, so the order stays pending; clearing it
        // only after showing makes it show exactly once.
        if (bookedOrder != null && screen != null) {
            showHint(screen.getString(R.string.main_future_order_created, bookedOrder.date, bookedOrder.time));
            bookedOrder = null;
        }
    }

    @Override
    public void handleEvent(Event event) {
        Holder model = (Holder) viewModel;
        Object payload = event.payload;
        // Every event here is assumed to carry an OrderViewAction.Type; types without a case fall
        // to the default and are ignored.
        switch ((OrderViewAction.Type) event.type) {
            case SHOW_PROGRESS:
                // While progress shows (payload TRUE) both order buttons are disabled; a FALSE or
                // null payload enables them.
                model.whereTo.setEnabled(!Boolean.TRUE.equals(payload));
                model.preorder.setEnabled(!Boolean.TRUE.equals(payload));
                break;
            case SHOW_LOCATION_POLICY_NOTIFICATION:
                // Stored before showing, so later null hints bring this notice back and a tap on
                // the hint can recognise it.
                policyHint = payload;
                showHint(payload);
                break;
            case NOTIFY_PROFILE_RESTRICTED:
                showHint(((Restriction) payload).reason);
                break;
            case SHOW_ADD_CARD_MESSAGE:
                // A false payload passes null, which restores the policy notice or hides the line.
                showHint(Boolean.TRUE.equals(payload) ? string(R.string.main_hint_add_card) : null);
                break;
            case SHOW_DEMO_VIEW:
                // Only a true payload shows the demo hint; false leaves the current hint as it is.
                if (Boolean.TRUE.equals(payload)) {
                    showHint(string(R.string.main_hint_demo));
                }
                break;
            case REQUEST_LOCATION_SERVICES:
                showHint(string(R.string.main_hint_location_off));
                LocationAccess.Response response = (LocationAccess.Response) payload;
                Context context = context();
                // The permission is asked for only when not yet granted and the context is an
                // activity that can host the request; its result arrives under
                // LOCATION_PERMISSION_REQUEST.
                if (!response.permissionGranted && context instanceof android.app.Activity) {
                    ActivityCompat.requestPermissions((android.app.Activity) context,
                            new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
                }
                break;
            case SET_ONLY_PREORDERS:
                // The where-to button reads as the preorder label while only preorders are
                // allowed, else as the destination hint.
                model.whereTo.set(string(Boolean.TRUE.equals(payload) ? R.string.main_preorder : R.string.destination_address_hint));
                break;
            case NOTIFY_FUTURE_ORDER_CREATED:
                // Stored first so showBookedOrder can defer it while no screen is attached.
                bookedOrder = (OrderViewAction.Payload) payload;
                showBookedOrder();
                break;
            case ENABLE_DELIVERY_ORDERS:
                model.delivery.setVisible(Boolean.TRUE.equals(payload));
                break;
            case SHOW_RECENT_PLACES:
                model.recentPlaces.setItems((List<?>) payload);
                break;
            case SHOW_WALLET_BALANCE:
                // A payload that is not Money clears the text, yet the button is still made
                // visible.
                model.balance.set(payload instanceof Money ? new MoneyFormatter().format((Money) payload) : null);
                model.balance.setVisible(true);
                break;
            case SHOW_WALLET_TOP_UP:
                model.topUp.setVisible(Boolean.TRUE.equals(payload));
                break;
            case SHOW_WALLET_DEBT:
                // The text is the debt label, a space, then the formatted amount; a null payload
                // clears it and hides the button.
                model.debt.set(payload != null ? string(R.string.main_wallet_debt) + " " + new MoneyFormatter().format((Money) payload) : null);
                model.debt.setVisible(payload != null);
                break;
            case OPEN_EXTERNAL_BROWSER: {
                Context screen = context();
                if (screen != null) {
                    // Nothing opens while no screen is attached.
                    screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) payload)));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the hint line with the text, or hides it for null (the policy notice comes back while
     * it is not accepted).
     */
    public void showHint(Object text) {
        Holder model = (Holder) viewModel;
        // For example, showHint(null) with a stored notice sets and shows that notice; with no
        // notice stored the line is set to null and hidden.
        Object shown = text != null ? text : policyHint;
        model.hint.set(shown);
        model.hint.setVisible(shown != null);
    }

    private String string(int id) {
        Context context = context();
        // Resolves to null while detached, so a hint asked for then shows nothing or falls back to
        // the policy notice.
        return context != null ? context.getString(id) : null;
    }

    @Override
    public Observable<LocationPolicyAction> userActions() {
        Holder model = (Holder) viewModel;
        // Each widget's click stream maps to one action kind; recent places pass the tapped row's
        // index and the location answer passes the last known location, looked up with a context
        // only when allowed.
        return Observable.<LocationPolicyAction>mergeArray(
                model.balance.clicks.map(click -> new LocationPolicyAction(LocationPolicyAction.Kind.WALLET_BALANCE)),
                model.debt.clicks.map(click -> new LocationPolicyAction(LocationPolicyAction.Kind.WALLET_DEBT)),
                model.topUp.clicks.map(click -> new LocationPolicyAction(LocationPolicyAction.Kind.TOP_UP)),
                model.whereTo.clicks.map(click -> new LocationPolicyAction(LocationPolicyAction.Kind.WHERE_TO)),
                model.preorder.clicks.map(click -> new LocationPolicyAction(LocationPolicyAction.Kind.PREORDER)),
                model.recentPlaces.clicks.map(index -> new LocationPolicyAction(LocationPolicyAction.Kind.DROPOFF, index)),
                model.delivery.clicks.map(click -> new LocationPolicyAction(LocationPolicyAction.Kind.DELIVERY_ORDER)),
                // Once the location request is answered: the device's last location when allowed,
                // none when refused.
                model.locationAnswer.clicks.map(granted -> new LocationPolicyAction(LocationPolicyAction.Kind.LOCATION_RESULT,
                        LocationAccess.Update.lastKnown(Boolean.TRUE.equals(granted) ? context() : null))),
                model.hint.clicks.filter(click -> policyHint != null && policyHint.equals(model.hint.getValue()))
                        .map(click -> {
                            // Clearing the notice before showHint(null) makes the line hide
                            // instead of showing the accepted notice again.
                            policyHint = null;
                            showHint(null);
                            return new LocationPolicyAction(LocationPolicyAction.Kind.LOCATION_POLICY_ACCEPTED);
                        }));
    }

    /**
     * The properties of the home screen.
     */
    public static final class Holder extends StateFactory<OrderMapView> {
        /**
         * Each property is made once per Holder; the argument given to its constructor says how it
         * is pushed onto an OrderMapView.
         */
        public final ObservableProperty.Property hint;
        public final ObservableProperty.Property balance;
        public final ObservableProperty.Property debt;
        public final ObservableProperty.Property topUp;
        public final ObservableProperty.Property whereTo;
        public final ObservableProperty.Property preorder;
        public final ObservableProperty.Property recentPlaces;
        public final ObservableProperty.Property delivery;
        public final ObservableProperty.Property locationAnswer;

        public Holder(OrderViewModel factory) {
            super(factory);
            hint = new ValueProperty(widget(OrderMapView::hint));
            // Hint, debt and delivery start hidden until an event shows them; the other properties
            // keep their default visibility.
            hint.visible = false;
            balance = new ValueProperty(widget(OrderMapView::walletBalanceButton));
            debt = new ValueProperty(widget(OrderMapView::walletDebtButton));
            debt.visible = false;
            topUp = new ValueProperty(widget(OrderMapView::walletTopUpButton));
            whereTo = new ValueProperty(widget(OrderMapView::whereToButton));
            preorder = new ValueProperty(widget(OrderMapView::preorderButton));
            delivery = new ValueProperty(widget(OrderMapView::deliveryButton));
            delivery.visible = false;
            // No widget backs this property; the view's location-answer listener feeds each true
            // or false answer into the property's events.
            locationAnswer = new ValueProperty((BiConsumer<OrderMapView, ObservableProperty.Property>) (view, property) ->
                    view.setLocationAnswerListener(property.events::onNext));
            // Recent places are a list property, drawn row by row by showPlaces.
            recentPlaces = new ListProperty((BiConsumer<OrderMapView, ObservableProperty.Property>) (view, property) ->
                    showPlaces(view.recentPlaces(), property), null);
        }

        /**
         * Shows the recent places (ub.Dropoff) as the list's rows; a tap on a row gives its index.
         */
        static void showPlaces(ViewGroup list, ObservableProperty.Property property) {
            // Rows are rebuilt from scratch each time, so earlier rows and their click listeners
            // are dropped.
            list.removeAllViews();
            for (int i = 0; i < property.items.size(); i++) {
                TextView row = (TextView) LayoutInflater.from(list.getContext()).inflate(android.R.layout.simple_list_item_1, list, false);
                // Each item must be a ub.Dropoff; its row shows the place's display name.
                row.setText(((ub.Dropoff) property.items.get(i)).location.displayName());
                // A per-row copy gives each click lambda its own index; the third row sends 2.
                int index = i;
                row.setOnClickListener(v -> property.events.onNext(index));
                list.addView(row);
            }
        }

        /**
         * Shows a property on the widget that {@code find} gives: its value, whether it is shown
         * and enabled, and its clicks.
         */
        static BiConsumer<OrderMapView, ObservableProperty.Property> widget(Function<OrderMapView, ViewWidget<?>> find) {
            return (view, property) -> {
                ViewWidget<?> widget = find.apply(view);
                // A null value leaves whatever the widget already shows.
                if (property.getValue() != null) {
                    ViewWidget.show(widget.view, property.getValue());
                }
                widget.setVisible(property.visible);
                widget.setEnabled(property.enabled);
                // Each push replaces the widget's click listener; a tap sends Unit, which
                // userActions maps to an action.
                widget.view.setOnClickListener(v -> property.events.onNext(kotlin.Unit.INSTANCE));
            };
        }
    }
}
