package app.map;

import ids.ActionId;
import ids.InputId;
import ids.ListId;
import app.views.DetailPresenter;
import observable.ObservableProperty;
import viewmodel.ViewModelFactory;
import viewtype.SingleViewType;

import contract.ListContract;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import lists.ListMode;

/**
 * Presenter for the order map screen; its three fields are the address input, the select-on-map
 * action and the list of address hints.
 */
public class OrderMapPresenter extends DetailPresenter<OrderMapView> {
    public ObservableProperty<OrderMapView, OrderMapView>.InputProperty pointSelection = createInput(InputId.ADDRESS);
    public ObservableProperty<OrderMapView, OrderMapView>.PropertyGroup addressSelection = new PropertyGroup(ActionId.SELECT_ON_MAP);
    public HintList hintSelection = new HintList(ListId.HINTS);

    /**
     * The toolbar's back button, which exits the screen, and the toolbar's progress, under the
     * names the screen's binder uses.
     */
    public ObservableProperty<OrderMapView, OrderMapView>.ValueProperty exitButton = header;
    public loading.ViewLoader<OrderMapView> loading = loader;

    public OrderMapPresenter(ViewModelFactory<OrderMapView> fetcher) {
        super(fetcher);
        // The address input is activated as soon as the presenter is built, so it is usable before
        // any update arrives.
        pointSelection.activate();
    }

    /**
     * The hints list: it shows its rows on the screen's list, leaving out the favourite addresses
     * when its mode says so, and reports the index of each row the user taps.
     */
    public class HintList extends ListProperty {
        public ListMode mode = ListMode.ALL;

        /**
         * The rows the user taps, as their index among the hints.
         */
        public final io.reactivex.Observable<Object> itemClicks = events.map(item -> items.indexOf(item));

        public HintList(Object binder) {
            super(binder, buffer);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void apply() {
            Object screen = OrderMapPresenter.this.view;
            if (screen != null) {
                bindWidget(((Function<Object, Object>) binder).apply(screen));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void bindWidget(Object widget) {
            ListContract<Object> list = (ListContract<Object>) widget;
            view = list;
            List<Object> shown = new ArrayList<>();
            for (Object item : items) {
                if (mode != ListMode.EXCLUDE_FAVORITE || !((OrderMapEvents.AddressItem) item).favourite) {
                    shown.add(item);
                }
            }
            list.setItems(shown);
            list.setListener(new ListContract.Listener<Object>() {
                @Override
                public void onItemClicked(Object item) {
                    events.onNext(item);
                }

                @Override
                public void onItemSwiped(int position) {
                }

                @Override
                public void onItemMoved(int from, int to) {
                }
            });
        }
    }
}
