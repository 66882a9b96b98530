/*
 * Binds the profile menu screen. The presenter's SHOW_PROFILE_ITEMS event fills the list property,
 * and the list's setter gives those rows to the screen's item list. When the list is an
 * ItemsListView, the setter also installs the row binder and a listener that feeds taps into
 * itemClicks. userActions merges header clicks (EXIT) and row taps (OPEN_ITEM carrying the row)
 * into the single stream the presenter reads.
 */
package app.profile.items;

import java.util.List;

import app.profile.event.ProfileEvent;
import app.profile.sections.ProfileSections;
import app.views.BaseFlow;

import com.lanviren.taxi.passenger.R;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import observable.ObservableProperty;
import observable.StateFactory;

import profile.ProfileContract;

import ui.ItemListView;

import viewbinding.ViewSetters;

/**
 * Binds the profile menu: the rows the presenter sets go to the screen's list, a tapped row and
 * the back button become the presenter's actions.
 */
public class ProfileItemsScreen extends BaseFlow {
    public ObservableProperty<?, ?>.Property header;
    public ObservableProperty<?, ?>.Property items;

    /**
     * The rows the user taps.
     */
    public final PublishSubject<ProfileItem> itemClicks = PublishSubject.create();

    public ProfileItemsScreen(EventSource eventSource) {
        super(eventSource);
        header = viewModel.new ValueProperty(ViewSetters.HEADER_SETTER);
        items = viewModel.new ListProperty((java.util.function.BiConsumer<Object, Object>) (view, property) -> {
            Object list = ((ProfileContract) view).itemsList();
            if (list instanceof lists.ItemsListView) {
                // Swipes and moves are ignored; only clicks reach itemClicks.
                lists.ItemsListView<ProfileItem> rows = (lists.ItemsListView<ProfileItem>) list;
                rows.rowBinder = (holder, item) -> bindRow((ProfileContract.ProfileItemContract) holder, item);
                rows.setListener(new contract.ListContract.Listener<ProfileItem>() {
                    @Override
                    public void onItemClicked(ProfileItem item) {
                        itemClicks.onNext(item);
                    }

                    @Override
                    public void onItemSwiped(int position) {
                    }

                    @Override
                    public void onItemMoved(int from, int to) {
                    }
                });
            }
            // This check comes after the ItemsListView setup, so a list of both kinds has its
            // binder and listener before its rows arrive.
            if (list instanceof ItemListView) {
                ((ItemListView) list).setItems(((ObservableProperty<?, ?>.Property) property).items);
            }
        }, null);
    }

    /**
     * Shows a row's icon and name: personal information or documents.
     */
    public void bindRow(ProfileContract.ProfileItemContract row, ProfileItem item) {
        // Any item other than USER_INFO shows the documents icon and title.
        boolean userInfo = item == ProfileItem.USER_INFO;
        // Without icons the icon is cleared to null; without resources the name keeps its old
        // text.
        row.icon().setValue(icons != null ? icons.findIcon(userInfo ? "IC_PERSONAL_INFORMATION" : "IC_MY_DOCUMENTS") : null);
        if (resources() != null) {
            row.name().setValue(resources().getString(userInfo ? R.string.user_info_title : R.string.documents_title));
        }
    }

    @Override
    public StateFactory createViewModel() {
        return new StateFactory(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Events of any other type are ignored.
        if (event.type == ProfileSections.Type.SHOW_PROFILE_ITEMS) {
            items.setItems((List<?>) event.payload);
        }
    }

    @Override
    public Observable<ProfileEvent> userActions() {
        // A header click gives EXIT with no payload.
        return Observable.merge(
                header.clicks().map(click -> new ProfileEvent(ProfileEvent.Type.EXIT, null)),
                itemClicks.map(item -> new ProfileEvent(ProfileEvent.Type.OPEN_ITEM, item)));
    }
}
