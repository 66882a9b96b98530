package app.stops;

import java.util.List;

import app.actions.StopsAction;
import app.viewstate.StopsViewState;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

import stops.StopsView;

/**
 * View binder of the edit-stops screen ({@link StopsView}): shows the stops the presenter sends
 * (a list of StopsViewState.StopItem), enables the add button while another stop fits, tells
 * the user that the last stop cannot be deleted, and turns the buttons and the list's edit,
 * delete, move and swipe-demo events into {@link StopsAction}s.
 */
public class StopsViewModel extends app.views.BaseFlow {

    public StopsViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // Event types must be StopsViewState.Type; any other type throws on the cast.
        switch ((StopsViewState.Type) event.type) {
            case SHOW_STOPS:
                // The payload must be a List of stop items. It replaces the list shown.
                holder.stops.setItems((List<?>) event.payload);
                break;
            case ALLOW_ADD:
                // Anything but Boolean.TRUE, null included, disables the add button.
                holder.addStop.setEnabled(Boolean.TRUE.equals(event.payload));
                break;
            case NOTIFY_CANT_DELETE_POINT:
                // Set to TRUE here. notifyCantDelete clears it once the toast shows, so each
                // notice appears once.
                holder.cantDeletePoint.set(Boolean.TRUE);
                break;
            case SHOW_STOPS_SWIPE_DEMO:
                // The demo is played whenever the presenter asks; deciding when is up to the
                // presenter.
                holder.stops.startSwipeDemo();
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // All actions come out of one merged stream. Edit actions carry the stop, delete actions
        // an Index, and moves a Pair of from and to Index.
        return Observable.<StopsAction>merge(java.util.Arrays.<Observable<StopsAction>>asList(
                holder.done.clicks().map(click -> new StopsAction(StopsAction.Type.DONE)),
                holder.addStop.clicks().map(click -> new StopsAction(StopsAction.Type.ADD_STOP)),
                holder.stops.editRequests.map(stop -> new StopsAction(StopsAction.Type.EDIT_STOP, stop)),
                holder.stops.deleteRequests.map(index -> new StopsAction(StopsAction.Type.DELETE_STOP, index)),
                holder.moves.events.map(fromTo -> new StopsAction(StopsAction.Type.MOVE_STOP, fromTo)),
                holder.stops.swipeDemoShown.map(shown -> new StopsAction(StopsAction.Type.SWIPE_DEMO_SHOWN))));
    }

    /**
     * The screen's properties: the add and done buttons, the stop list (edit requests carry the
     * stop, delete requests its app.list.Index), the moves (a common.Pair of the from and to
     * Index) and the notice that the last stop cannot be deleted.
     */
    public static final class Holder extends StateFactory<StopsView> {
        public final ButtonProperty addStop = new ButtonProperty((io.reactivex.functions.Function<StopsView, Object>) StopsView::getAddStopButton);
        public final ButtonProperty done = new ButtonProperty((io.reactivex.functions.Function<StopsView, Object>) StopsView::getDoneButton);
        public final ListSection<Object, Object, Object> stops = new ListSection<>(
                (java.util.function.BiConsumer<Object, Object>) (view, property) -> showStops((StopsView) view));
        /**
         * Starts with no value. It only passes the list's move events on through its events
         * stream.
         */
        public final StateProperty<Object> moves = new StateProperty<>(null);
        public final ValueProperty cantDeletePoint = new ValueProperty(
                (java.util.function.BiConsumer<Object, Object>) (view, property) -> notifyCantDelete(view));

        public Holder(StopsViewModel binder) {
            super(binder);
        }

        /**
         * Hands the stops to the list, whose row clicks, swipes and drags come back as edit
         * requests (the row's Stop), delete requests and moves (view positions as Index).
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void showStops(StopsView view) {
            contract.ListContract list = view.getStopsListView();
            // The list gets the items the section holds now. The listener is set anew each time
            // this runs, replacing the old one.
            list.setItems(stops.items);
            list.setListener(new contract.ListContract.Listener<Object>() {
                @Override
                public void onItemClicked(Object item) {
                    // Items must be model.StopData. The request carries the row's inner stop item,
                    // not the row itself.
                    stops.editRequests.onNext(((model.StopData) item).stop.item);
                }

                @Override
                public void onItemSwiped(int position) {
                    // The section is always 0, since the list has one section and only the
                    // position varies.
                    stops.deleteRequests.onNext(new app.list.Index(0, position));
                }

                @Override
                public void onItemMoved(int from, int to) {
                    // Both positions are the list's view positions, in section 0.
                    moves.events.onNext(new common.Pair<>(new app.list.Index(0, from), new app.list.Index(0, to)));
                }
            });
        }

        /**
         * Tells the user once that the last stop cannot be deleted.
         */
        private void notifyCantDelete(Object view) {
            // Shows only while the value is TRUE and the view is a Context. Otherwise the flag
            // stays set.
            if (Boolean.TRUE.equals(cantDeletePoint.getValue()) && view instanceof android.content.Context) {
                // Cleared before the toast, so a later bind does not show it again.
                cantDeletePoint.value.set(null);
                android.widget.Toast.makeText((android.content.Context) view,
                        com.lanviren.taxi.passenger.R.string.cant_delete_last_stop, android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** One stop row: its two lines and whether it is highlighted. */
    public static final class State {
        public final String title;
        public final String subtitle;
        public final boolean highlighted;

        public State(String title, String subtitle, boolean highlighted) {
            this.title = title;
            this.subtitle = subtitle;
            this.highlighted = highlighted;
        }
    }
}
