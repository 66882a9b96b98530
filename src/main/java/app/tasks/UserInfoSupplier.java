package app.tasks;

import java.util.function.Supplier;

import app.delivery.ReferralPresenter;
import app.map.layers.MapLayerModule;
import app.model.UserProfile;

import framework.LayoutDirectional;

/**
 * Builds the personal-info presenter that the profile menu opens for the signed-in user: the
 * phone shows, nothing waits for an order, and back shows as an arrow.
 */
public final class UserInfoSupplier implements Supplier<ReferralPresenter> {
    public final MapLayerModule module;
    public final UserProfile profile;

    public UserInfoSupplier(MapLayerModule module, UserProfile profile) {
        this.module = module;
        this.profile = profile;
    }

    @Override
    public ReferralPresenter get() {
        // Builds a new presenter on each get. The flags are positional; per the class comment they
        // show the phone, wait for no order and show back as an arrow. The transitions are
        // left-to-right, then right-to-left.
        return new ReferralPresenter(module.context, profile, false, false, true, false, false,
                LayoutDirectional.Transition.LEFT_TO_RIGHT, LayoutDirectional.Transition.RIGHT_TO_LEFT, false);
    }
}
