/*
 * Builds the contact-us screen's two lists from the support contacts and, when a row is tapped,
 * returns that row's item so the binder can open it. Both lists are posted as events to the binder
 * that inject creates.
 */
package contact;

import java.util.ArrayList;
import java.util.List;

import app.host.PresenterHost;
import app.model.SupportContacts;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;

import events.Action;
import events.Event;

import model.ContactType;

/**
 * The presenter of the contact-us screen: it lists the support's email, phone, website and chat,
 * and its social pages (those the contacts have), and opens the one the user taps: mail for an
 * email, the dialer for a phone, the browser for a page.
 */
public class GetInTouchPresenter extends BasePresenter<GetInTouchFlow> {
    public final SupportContacts contacts;

    public GetInTouchPresenter(PresenterHost host, SupportContacts contacts) {
        super(host);
        // A null contacts is replaced by a new SupportContacts, so onStart can read its fields
        // directly.
        this.contacts = contacts != null ? contacts : new SupportContacts();
    }

    @Override
    public void inject(AppGraph graph) {
        view = new GetInTouchFlow(((AppComponent) graph).coreComponent.eventSource());
    }

    @Override
    public void onStart() {
        super.onStart();
        List<ContactItem> items = new ArrayList<>();
        add(items, ContactType.EMAIL, contacts.email, null);
        add(items, ContactType.PHONE, contacts.phone, null);
        add(items, ContactType.WEB, contacts.website, null);
        add(items, ContactType.WEB, contacts.chatUrl, null);
        List<ContactItem> socials = new ArrayList<>();
        add(socials, ContactType.WEB, contacts.facebookUrl, "Facebook");
        add(socials, ContactType.WEB, contacts.twitterUrl, "Twitter");
        add(socials, ContactType.WEB, contacts.instagramUrl, "Instagram");
        // Only the digits of the number go into the link, so "+44 20-79" becomes "4420 79" without
        // spaces, that is "442079".
        if (contacts.whatsappNumber != null && !contacts.whatsappNumber.trim().isEmpty()) {
            add(socials, ContactType.WEB, "https://wa.me/" + contacts.whatsappNumber.replaceAll("[^0-9]", ""), "WhatsApp");
        }
        post(new Event(GetInTouchFlow.Type.SHOW_CONTACTS, items));
        post(new Event(GetInTouchFlow.Type.SHOW_SOCIALS, socials));
    }

    /**
     * Skips null or blank values and trims the rest, so only contacts that are set get a row. A
     * null name makes the binder show the value instead.
     */
    private static void add(List<ContactItem> list, ContactType type, String value, String name) {
        if (value != null && !value.trim().isEmpty()) {
            list.add(new ContactItem(type, value.trim(), name));
        }
    }

    @Override
    public void onAction(Action action) {
        if (action.type == GetInTouchFlow.Type.CONTACT_CLICKED) {
            // The tapped ContactItem is passed back unchanged; the binder picks mail, the dialer
            // or the browser by its type.
            post(new Event(GetInTouchFlow.Type.OPEN_CONTACT, action.payload));
        }
    }
}
