package app.binding;

import app.map.layers.MapLayerModule;
import app.model.UserProfile;
import app.profile.ui.ProfileItemsPresenter;

import java.util.function.Supplier;

/**
 * Makes the presenter of the user's profile screen, which the side menu opens from the avatar.
 */
public final class ProfileLayerSupplier implements Supplier<Object> {
    public final MapLayerModule module;
    public final UserProfile profile;
    public final boolean editable;

    public ProfileLayerSupplier(MapLayerModule module, UserProfile profile, boolean editable) {
        this.module = module;
        this.profile = profile;
        this.editable = editable;
    }

    @Override
    public Object get() {
        // Each call builds a new presenter from the module's context.
        return new ProfileItemsPresenter(module.context);
    }
}
