package views;

import actions.ButtonAction;

import app.phone.PhoneActions;

import events.Event;
import events.EventSource;
import events.OrderEvent;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the order info screen: holds what the presenter shows of the order and turns
 * the screen's buttons into {@link ButtonAction}s.
 */
public class OrderViewState extends app.views.BaseFlow {
    public final PhoneActions phoneActions;

    public OrderViewState(EventSource eventSource, PhoneActions phoneActions) {
        super(eventSource);
        this.phoneActions = phoneActions;
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        switch ((OrderEvent.Kind) event.type) {
            case SHOW_ORDER_INFO:
                holder.info.set(event.payload);
                break;
            case SHOW_COST:
                holder.cost.set(event.payload);
                break;
            case SHOW_PAID_STATUS:
                holder.paidStatus.set(event.payload);
                break;
            case ALLOW_CANCEL_ORDER:
                holder.cancel.setEnabled(Boolean.TRUE.equals(event.payload));
                break;
            case ALLOW_DELETE_ORDER:
                holder.delete.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case ALLOW_REPORT_PROBLEM:
                holder.reportProblem.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case SHOW_BACK_AS_CROSS:
                holder.back.set(event.payload);
                break;
            case SHOW_PROGRESS:
                holder.progress.set(event.payload);
                break;
            case SHOW_REMOVE_ORDER_CONFIRMATION:
                holder.deleteConfirmation.set(Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        return Observable.mergeArray(
                holder.back.events.map(click -> new ButtonAction(ButtonAction.Type.BACK)),
                holder.summary.events.map(click -> new ButtonAction(ButtonAction.Type.SUMMARY)),
                holder.delete.events.map(click -> new ButtonAction(ButtonAction.Type.DELETE)),
                holder.reportProblem.events.map(click -> new ButtonAction(ButtonAction.Type.REPORT_PROBLEM)),
                holder.call.events.map(click -> new ButtonAction(ButtonAction.Type.CALL)),
                holder.cancel.events.map(click -> new ButtonAction(ButtonAction.Type.CANCEL)),
                holder.deleteConfirmation.events.map(click -> new ButtonAction(ButtonAction.Type.CONFIRM_DELETE)));
    }

    /**
     * The screen's properties: the order's information, cost, paid status and progress, and its
     * buttons.
     */
    public static final class Holder extends StateFactory {
        public final ValueProperty info = new ValueProperty(null);
        public final ValueProperty cost = new ValueProperty(null);
        public final ValueProperty paidStatus = new ValueProperty(null);
        public final ValueProperty progress = new ValueProperty(null);
        public final ButtonProperty back = new ButtonProperty(null);
        public final ButtonProperty summary = new ButtonProperty(null);
        public final ButtonProperty delete = new ButtonProperty(null);
        public final ButtonProperty reportProblem = new ButtonProperty(null);
        public final ButtonProperty call = new ButtonProperty(null);
        public final ButtonProperty cancel = new ButtonProperty(null);
        public final ButtonProperty deleteConfirmation = new ButtonProperty(null);

        public Holder(OrderViewState binder) {
            super(binder);
        }
    }
}
