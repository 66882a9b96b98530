package app.screens;

import app.map.layers.MapLayerModule;
import app.model.SupportContacts;

import java.util.function.Supplier;

/**
 * Makes the presenter of the support contacts screen (contact us) for the contacts that the side
 * menu's contacts row opens.
 */
public final class ContactsLayerSupplier implements Supplier<Object> {
    public final MapLayerModule module;
    public final SupportContacts contacts;

    public ContactsLayerSupplier(MapLayerModule module, SupportContacts contacts) {
        this.module = module;
        this.contacts = contacts;
    }

    @Override
    public Object get() {
        // Makes a new presenter on each call, using the module's context and the contacts given at
        // construction.
        return new contact.GetInTouchPresenter(module.context, contacts);
    }
}
