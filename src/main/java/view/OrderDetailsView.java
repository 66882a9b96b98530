/*
 * Binds the order summary screen's property holder to its view and turns the user's taps into a
 * stream of OrderStepAction values. Presenter events arrive through handleEvent, which switches on
 * either a contract command or a view-state kind and sets properties on the Holder built by
 * createViewModel. Each property's binder then writes its value to the matching presenter of
 * OrderSummaryView. Dialog answers and service-list rests go through the answers subject, which
 * userActions merges with the holder's click streams. attach hooks the scroll listener onto the
 * service list.
 */
package view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import app.delivery.ServiceClassState;
import app.mapping2.ActionSupplier;
import app.mapping2.DialogSupplier;

import com.lanviren.taxi.passenger.R;

import common.Pair;

import contract.OrderDetailsContract;

import db.DialogContentSupplier;

import events.Event;
import events.EventSource;
import events.ViewState;

import format.MoneyFormatter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import model.Address;
import model.ItemModel;
import model.PaymentMethod;

import observable.StateFactory;

import screens.OrderSummaryView;

import serviceoptions.ServiceOptionsManager;

import steps.OrderStepAction;

import summary.OptionSummary;

/**
 * View binder of the order summary: the pickup, the destination with its stops and the add-stop
 * button, the service classes with their prices, the payment type with its hints, the options
 * and the order button; it turns the user's taps into {@link OrderStepAction}s.
 */
public class OrderDetailsView extends app.views.BaseFlow {

    /**
     * The steps that the dialogs' buttons and the service list's rest ask for.
     */
    public final PublishSubject<OrderStepAction> answers = PublishSubject.create();

    public OrderDetailsView(EventSource eventSource) {
        super(eventSource);
    }

    /**
     * Selects the class that the service list rests on after a scroll (the first row whose start
     * is within the list) once the list is idle with no smooth scroll running, since the screen's
     * snap starts one at each rest; a list reloaded but not yet laid out has no positions and
     * sends nothing, nor does a rest on the selected class.
     */
    private final RecyclerView.OnScrollListener rest = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView list, int state) {
            // The check runs on a later animation frame rather than inside the callback. While a
            // smooth scroll is still running it reposts itself, so it repeats once per frame until
            // the list comes to rest.
            list.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    OrderDetailsContract.ServiceClassesModel model = (OrderDetailsContract.ServiceClassesModel) ((Holder) viewModel).services.getValue();
                    // Starting at MAX_VALUE lets Math.min keep the lowest qualifying adapter
                    // position. If no row qualifies, the value stays MAX_VALUE and fails the size
                    // check, so nothing is sent. A row not yet laid out reports -1, which fails
                    // the position >= 0 check. Example: with rows 3, 4 and 5 shown and row 3 cut
                    // off at the start, 4 is chosen.
                    int position = Integer.MAX_VALUE;
                    for (int i = 0; i < list.getChildCount(); i++) {
                        View row = list.getChildAt(i);
                        // In right-to-left layout the list starts at its right edge, so a row
                        // counts as starting within the list when its right edge is at most the
                        // list width. Otherwise its left edge must be at least 0.
                        if (list.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? row.getRight() <= list.getWidth() : row.getLeft() >= 0) {
                            position = Math.min(position, list.getChildAdapterPosition(row));
                        }
                    }
                    // This reposts this same Runnable, not a new one, so only one check is pending
                    // per scroll state change.
                    if (list.getLayoutManager().isSmoothScrolling()) {
                        list.postOnAnimation(this);
                    } else if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && model != null && position >= 0
                            && position < model.serviceClasses.size() && !model.serviceClasses.get(position).first.equals(model.selected)) {
                        // The payload is the adapter position. It matches an index of
                        // serviceClasses because bindServices adds one row per class, in order.
                        answers.onNext(action(OrderStepAction.Type.SCROLL_SERVICE_CLASS, position));
                    }
                }
            });
        }
    };

    @Override
    public void attach(Object view) {
        super.attach(view);
        // Only an Activity is searched for the list; any other view gets no scroll listener.
        RecyclerView list = view instanceof Activity ? ((Activity) view).findViewById(R.id.order_summary_services) : null;
        if (list != null) {
            // The listener is removed before it is added, so attaching again keeps a single
            // registration and each rest sends at most one step.
            list.removeOnScrollListener(rest);
            list.addOnScrollListener(rest);
        }
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // Events whose type is neither a contract command nor a view-state kind are ignored, as
        // are kinds not listed in the switches.
        if (event.type instanceof OrderDetailsContract.Command) {
            switch ((OrderDetailsContract.Command) event.type) {
                case SHOW_WAYPOINTS:
                    holder.showWaypoints((OrderDetailsContract.WaypointsModel) event.payload);
                    break;
                case SHOW_SERVICE_CLASSES:
                    // The payload is stored unchanged. The services binder and the scroll listener
                    // cast it to ServiceClassesModel when they read it.
                    holder.services.set(event.payload);
                    break;
                case SHOW_HAS_TRANSACTION_FEE:
                    // Only Boolean.TRUE shows the fee hint; false or null hide it.
                    holder.transactionFee.setVisible(Boolean.TRUE.equals(event.payload));
                    break;
                case SHOW_ADD_DESTINATION_FOR_WALLET:
                    // paymentHint holds a string resource id, which its binder resolves to text.
                    holder.paymentHint.set(R.string.order_summary_add_destination_for_wallet);
                    break;
                case SHOW_ADD_CARD_FOR_CREATE_ORDER:
                    holder.paymentHint.set(R.string.order_summary_add_card);
                    // Unlike the better-search case, this one also opens a dialog. Neutral text 0
                    // gives no neutral button, and the cancel button has no step, so it only
                    // closes the dialog.
                    ask(R.string.order_summary_add_card, R.string.add_card, DialogContentSupplier.CONTENT_28, 0, null,
                            R.string.cancel, null);
                    break;
                case SHOW_ADD_CARD_FOR_BETTER_SEARCH:
                    holder.paymentHint.set(R.string.order_summary_add_card);
                    break;
                case SHOW_OPTIONS:
                    holder.options.setVisible(((ServiceOptionsManager.OptionsList) event.payload).visible);
                    break;
                default:
                    break;
            }
        } else if (event.type instanceof ViewState.Kind) {
            switch ((ViewState.Kind) event.type) {
                case SHOW_PAYMENT_TYPE:
                    // Choosing a payment type clears any earlier hint, so a stale warning does not
                    // stay under the new type.
                    holder.paymentHint.set(null);
                    holder.paymentType.set(event.payload);
                    break;
                case SHOW_PROGRESS:
                    // The order button is disabled only while progress is Boolean.TRUE; false or
                    // null enable it.
                    holder.order.setEnabled(!Boolean.TRUE.equals(event.payload));
                    break;
                case SHOW_NOT_ENOUGH_FUNDS_ON_WALLET:
                    holder.paymentHint.set(R.string.order_summary_not_enough_funds);
                    // The alternatives to the wallet: cash is offered when it is one of them.
                    boolean cash = ((List<?>) event.payload).contains(PaymentMethod.CASH);
                    // Neutral text 0 drops the cash button. Example: a payload of [CASH,
                    // CREDIT_CARD] gives three buttons, while [CREDIT_CARD] gives only top-up and
                    // go-on.
                    ask(R.string.order_summary_not_enough_funds, R.string.top_up, DialogSupplier.DIALOG_0,
                            cash ? R.string.order_summary_cash : 0, ActionSupplier.SUPPLY_1,
                            R.string.order_summary_go_on, ActionSupplier.SUPPLY_0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Each stream is mapped to its step type. Both the set-destination button and the
        // destination line lead to DESTINATION, and a tapped service emits its row index as the
        // payload.
        List<Observable<OrderStepAction>> actions = java.util.Arrays.asList(
                holder.back.events.map(click -> action(OrderStepAction.Type.BACK, null)),
                holder.addStop.events.map(click -> action(OrderStepAction.Type.ADD_STOP, null)),
                holder.pickup.events.map(click -> action(OrderStepAction.Type.PICKUP, null)),
                holder.setDestination.events.map(click -> action(OrderStepAction.Type.DESTINATION, null)),
                holder.destination.events.map(click -> action(OrderStepAction.Type.DESTINATION, null)),
                holder.services.events.map(index -> action(OrderStepAction.Type.SERVICE_CLASS_CLICK, index)),
                holder.paymentButton.events.map(click -> action(OrderStepAction.Type.PAYMENT_TYPE, null)),
                holder.order.events.map(click -> action(OrderStepAction.Type.ORDER, null)),
                answers);
        // merge interleaves all streams as they emit, so dialog answers and scroll rests reach the
        // presenter on the same stream as the taps.
        return Observable.merge(actions);
    }

    /**
     * Asks with a dialog of the message: each button (none where its text is 0) sends the step
     * that its supplier builds, or only closes the dialog where it has none.
     */
    private void ask(int message, int positive, Supplier<?> positiveStep, int neutral, Supplier<?> neutralStep,
            int negative, Supplier<?> negativeStep) {
        Context context = context();
        // With no context there is no dialog and no step is sent.
        if (context == null) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positive, (d, which) -> answer(positiveStep))
                .setNegativeButton(negative, (d, which) -> answer(negativeStep));
        if (neutral != 0) {
            dialog.setNeutralButton(neutral, (d, which) -> answer(neutralStep));
        }
        dialog.show();
    }

    private void answer(Supplier<?> step) {
        if (step != null) {
            // The supplier's result is cast to OrderStepAction, so each supplier passed to ask
            // must build one.
            answers.onNext((OrderStepAction) step.get());
        }
    }

    private static OrderStepAction action(OrderStepAction.Type type, Object payload) {
        return new OrderStepAction(type, payload);
    }

    /**
     * The text of a stop: its address, or nothing while it has no place.
     */
    static String stopText(Object stop) {
        // This returns null when the stop is not an ItemHolder, its item is not a model.Stop, or
        // the stop has no address.
        Object item = stop instanceof route.ItemHolder ? ((route.ItemHolder) stop).item : null;
        Address address = item instanceof model.Stop ? ((model.Stop) item).address : null;
        return address != null ? address.toText() : null;
    }

    /**
     * The screen's properties; the events of {@link #services} are the index of a tapped class.
     */
    public static final class Holder extends StateFactory {
        public final ButtonProperty back = new ButtonProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getBackButtonPresenter);
        public final ValueProperty pickup = new ValueProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getPickupPresenter);
        public final ButtonProperty setDestination = new ButtonProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getSetDestinationPresenter);
        public final ValueProperty destination = new ValueProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getDestinationPresenter);
        public final ButtonProperty addStop = new ButtonProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getAddStopButton);
        public final ValueProperty stops = new ValueProperty(null);
        public final ValueProperty services = new ValueProperty(null);
        public final ButtonProperty paymentButton = new ButtonProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getPaymentTypeButton);
        public final ValueProperty paymentType = new ValueProperty(null);
        public final ValueProperty paymentHint = new ValueProperty(null);
        public final ButtonProperty options = new ButtonProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getOptionsButton);
        public final ValueProperty transactionFee = new ValueProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getTransactionFeeHintPresenter);
        public final ButtonProperty order = new ButtonProperty((Function<OrderSummaryView, Object>) OrderSummaryView::getSetPickupButton);

        public Holder(OrderDetailsView binder) {
            super(binder);
            // These three stay hidden until showWaypoints or a SHOW_OPTIONS or fee event reveals
            // them.
            setDestination.visible = false;
            options.visible = false;
            transactionFee.visible = false;
            // stops has no widget getter. Its binder pushes the Integer stop count into the
            // multipoints presenter instead.
            stops.binder = (java.util.function.BiConsumer<OrderSummaryView, Property>) (view, property) ->
                    view.getMultipointsPresenter().setValue((Integer) property.getValue());
            services.binder = (java.util.function.BiConsumer<OrderSummaryView, Property>) (view, property) ->
                    bindServices(view, (OrderDetailsContract.ServiceClassesModel) property.getValue(), binder.resources());
            paymentType.binder = (java.util.function.BiConsumer<OrderSummaryView, Property>) (view, property) -> {
                ViewState.PaymentType type = (ViewState.PaymentType) property.getValue();
                view.getPaymentTypeTextPresenter().setValue(type != null ? paymentText(type, binder.resources()) : null);
            };
            paymentHint.binder = (java.util.function.BiConsumer<OrderSummaryView, Property>) (view, property) -> {
                Object hint = property.getValue();
                Resources resources = binder.resources();
                // A hint that is not an Integer resource id, or one bound with no resources
                // available, clears the hint text.
                view.getPaymentTypeHintPresenter().setValue(hint instanceof Integer && resources != null
                        ? resources.getString((Integer) hint) : null);
            };
        }

        void showWaypoints(OrderDetailsContract.WaypointsModel model) {
            pickup.set(stopText(model.first));
            // A missing last waypoint hides the destination line and shows the set-destination
            // button instead. In that case the add-stop button is hidden whatever canAddStop says.
            String last = model.last != null ? stopText(model.last) : null;
            destination.set(last);
            destination.setVisible(last != null);
            setDestination.setVisible(last == null);
            // Adding a stop is offered only when it is allowed and a destination exists.
            addStop.setVisible(model.canAddStop && last != null);
            stops.set(model.count);
        }

        private void bindServices(OrderSummaryView view, OrderDetailsContract.ServiceClassesModel model, Resources resources) {
            List<ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem>> items = new ArrayList<>();
            // A null model still binds an empty list and enables it, clearing any earlier rows.
            if (model != null) {
                MoneyFormatter formatter = new MoneyFormatter();
                for (int i = 0; i < model.serviceClasses.size(); i++) {
                    Pair<? extends orderinfo.Location, ?> item = model.serviceClasses.get(i);
                    ServiceClassState state = (ServiceClassState) model.states.get(item.first);
                    OptionSummary option = (OptionSummary) model.options.get(item.first);
                    // A class with no state yet counts as loading. Its cost stays null until a
                    // state with a price arrives.
                    boolean loading = state == null || state.loading;
                    String cost = state != null && state.price != null ? formatter.format(state.price) : null;
                    OrderSummaryView.ServiceItem row = new OrderSummaryView.ServiceItem(item.first.title, cost, loading,
                            item.first.equals(model.selected), option != null ? option.title : null);
                    // The loop index is copied into an effectively final local so the lambda can
                    // capture it. A tap then emits that row's index on services.events.
                    int index = i;
                    items.add(new ItemModel<>(row, Holder::bindRow, () -> services.events.onNext(index)));
                }
            }
            view.getServiceListPresenter().setItems(items);
            view.getServiceListPresenter().setEnabled(true);
        }

        private static void bindRow(OrderSummaryView.ServiceItemView row, OrderSummaryView.ServiceItem item) {
            row.getServiceNamePresenter().setValue(item.name);
            row.getTripCostPresenter().setValue(item.cost);
            // The cost and the progress indicator are exclusive: the price shows only once loading
            // ends.
            row.getTripCostPresenter().setVisible(!item.loading);
            row.getProgressPresenter().setVisible(item.loading);
            row.getSelectionPresenter().setVisible(item.selected);
            row.getDiscountPresenter().setValue(item.discount);
            // The discount line is hidden when the class has no option, since the option title is
            // its only text.
            row.getDiscountPresenter().setVisible(item.discount != null);
        }

        private static String paymentText(ViewState.PaymentType type, Resources resources) {
            if (resources == null) {
                // Without resources, the method's enum name is the fallback text.
                return type.method.name();
            }
            if (type.method == PaymentMethod.CREDIT_CARD) {
                // A credit card shows its own text when present, and the generic card label
                // otherwise.
                return type.card != null ? type.card : resources.getString(R.string.order_summary_card);
            }
            // Any method other than credit card or wallet is labelled as cash.
            return resources.getString(type.method == PaymentMethod.WALLET ? R.string.order_summary_wallet : R.string.order_summary_cash);
        }
    }
}
