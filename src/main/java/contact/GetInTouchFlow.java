package contact;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import app.views.BaseFlow;

import com.lanviren.taxi.passenger.R;

import contract.ListContract;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import lists.ItemsListView;

import model.ContactType;

import observable.ObservableProperty;
import observable.StateFactory;
import observable.ViewModelFactory;

/**
 * The view binder of the contact-us screen: it lists the contacts and social pages the presenter
 * sends, turns a tapped row into the presenter's action, and opens the mail app, the browser or
 * the dialer as the presenter says.
 */
public class GetInTouchFlow extends BaseFlow {

    /**
     * The events and actions of the contact-us screen.
     */
    public enum Type {
        /** Presenter to binder: the contact rows, a list of {@link ContactItem}. */
        SHOW_CONTACTS,
        /** Presenter to binder: the social page rows, a list of {@link ContactItem}. */
        SHOW_SOCIALS,
        /** Presenter to binder: the {@link ContactItem} to open. */
        OPEN_CONTACT,
        /** Binder to presenter: the {@link ContactItem} the user tapped. */
        CONTACT_CLICKED
    }

    /**
     * Taps from both lists arrive here. Taps made before anything subscribes are not replayed,
     * since this is a PublishSubject.
     */
    public final PublishSubject<ContactItem> clicks = PublishSubject.create();

    public GetInTouchFlow(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        Model model = new Model(this);
        // The texts are fetched through resources() inside the suppliers, not when this line runs.
        model.title.value.bind((Supplier<String>) () -> resources().getString(R.string.get_in_touch_title));
        model.message.value.bind((Supplier<String>) () -> resources().getString(R.string.get_in_touch_message));
        return model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleEvent(Event event) {
        Model model = (Model) viewModel;
        // The payload casts are unchecked, so a list of another element type fails only when a row
        // is bound.
        if (event.type == Type.SHOW_CONTACTS) {
            model.items.setItems((List<ContactItem>) event.payload);
        } else if (event.type == Type.SHOW_SOCIALS) {
            model.socials.setItems((List<ContactItem>) event.payload);
        } else if (event.type == Type.OPEN_CONTACT && viewHolder.view instanceof GetInTouchView) {
            GetInTouchView view = (GetInTouchView) viewHolder.view;
            ContactItem item = (ContactItem) event.payload;
            if (item.type == ContactType.EMAIL) {
                // No subject or body is passed, only the recipient.
                view.sendEmail(item.value, null, null);
            } else if (item.type == ContactType.PHONE) {
                view.callPhone(item.value);
            } else {
                // Every type other than EMAIL and PHONE, a null type included, opens as a URL. A
                // null item throws at item.type.
                view.openUrl(item.value);
            }
        }
    }

    @Override
    public Observable<Action> userActions() {
        // Each tapped item becomes CONTACT_CLICKED with the item as payload.
        return clicks.map(item -> new Action(Type.CONTACT_CLICKED, item));
    }

    /**
     * Gives a list its rows and hears of the taps on them.
     */
    @SuppressWarnings("unchecked")
    private BiConsumer<Object, Object> list(Function<GetInTouchView, Object> widget, boolean social) {
        // Runs on each bind and sets the row binder and the listener again.
        return (view, property) -> {
            Object list = widget.apply((GetInTouchView) view);
            if (list instanceof ItemsListView) {
                ((ItemsListView<ContactItem>) list).rowBinder = (holder, item) -> {
                    // Social rows show only the name, which the presenter always sets. Contact
                    // rows fall back to the value when there is no name.
                    if (social) {
                        ((GetInTouchView.SocialContract) holder).getName().setValue(item.name);
                    } else {
                        ((GetInTouchView.ItemContract) holder).getText().setValue(item.name != null ? item.name : item.value);
                    }
                };
            }
            // Checked apart from ItemsListView, so a widget that is only one of the two still gets
            // the part it supports.
            if (list instanceof ListContract) {
                ListContract<ContactItem> rows = (ListContract<ContactItem>) list;
                rows.setListener(new ListContract.Listener<ContactItem>() {
                    @Override
                    public void onItemClicked(ContactItem item) {
                        clicks.onNext(item);
                    }

                    // Swipes and moves do nothing on this screen.
                    @Override
                    public void onItemSwiped(int position) {
                    }

                    @Override
                    public void onItemMoved(int from, int to) {
                    }
                });
                // Rows come from the property's current items, so a later bind shows the latest
                // lists.
                rows.setItems((List<ContactItem>) ((ObservableProperty<?, ?>.Property) property).items);
            }
        };
    }

    /**
     * The properties of the contact-us screen.
     */
    public class Model extends StateFactory<GetInTouchView> {
        public final ValueProperty title;
        public final ValueProperty message;
        public final Property items;
        public final Property socials;

        /**
         * An inner class: list() reads this flow's clicks subject.
         */
        public Model(ViewModelFactory factory) {
            super(factory);
            title = new ValueProperty((Function<GetInTouchView, Object>) GetInTouchView::title);
            message = new ValueProperty((Function<GetInTouchView, Object>) GetInTouchView::message);
            // items and socials differ only in row layout, and taps from both end up in clicks.
            items = new Property(list(GetInTouchView::itemsList, false));
            socials = new Property(list(GetInTouchView::socialsList, true));
        }
    }
}
