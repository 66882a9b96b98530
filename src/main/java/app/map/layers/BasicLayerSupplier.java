/*
 * Builds a fresh presenter for a page over the map on each get(). MapLayerModule hands an instance
 * with a fixed type code to host.present as the source of the page. Each branch constructs its
 * presenter from the owning module's context and, for some types, sets the transition before
 * returning it. Type and owner are final and the switch keeps no state, so one supplier always
 * yields presenters of the same class with the same settings.
 */
package app.map.layers;

import app.delivery.CouponsPresenter;
import app.delivery.OnboardingPresenter;
import app.delivery.PlacesPresenter;
import app.delivery.PromoCodePresenter;
import app.delivery.TripDetailsPresenter;
import app.delivery.TripsPresenter;
import app.delivery.WalletPresenter;
import app.delivery.WalletRechargePresenter;
import app.delivery.WaypointPresenter;

import details.DetailsPresenter;

import info.InfoListPresenter;
import info.InfoPresenter;

import java.util.function.Supplier;

import app.profile.ui.ProfileItemsPresenter;

import ui.LayoutDirectional;

/**
 * Maps a numeric type to a new presenter on each get(). Types 0–16 are explicit. Every other
 * value, including 17 used by requestCoupon, yields a PromoCodePresenter.
 */
public final class BasicLayerSupplier implements Supplier {
    /**
     * Read on every get() for its context, so presenters are built from the module's context as it
     * is at that call, not at construction.
     */
    public final MapLayerModule owner;
    public final int type;

    /**
     * No range check: any int is stored, and codes outside 0–16 only take effect in get() through
     * the default branch.
     */
    public BasicLayerSupplier(MapLayerModule mapLayerModule, int i) {
        this.type = i;
        this.owner = mapLayerModule;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Every case returns, so no branch falls through to the next.
        switch (this.type) {
            case 0:
                // The transition is set on the new instance after construction, so the presenter's
                // own default is overridden only for this type.
                WaypointPresenter waypointPresenter = new WaypointPresenter(this.owner.context);
                waypointPresenter.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return waypointPresenter;
            // Types 1 and 16 give identical wallet presenters: both are constructed with false and
            // slide toward the bottom. MapLayerModule.showLayer requests type 1.
            case 1:
                WalletPresenter walletPresenter = new WalletPresenter(this.owner.context, false);
                walletPresenter.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return walletPresenter;
            case 2:
                // Types 2 and 14 are interchangeable: both give an onboarding presenter with a
                // right-to-left transition.
                OnboardingPresenter onboardingPresenter = new OnboardingPresenter(this.owner.context);
                onboardingPresenter.transition = LayoutDirectional.Transition.RIGHT_TO_LEFT;
                return onboardingPresenter;
            // Types 3 to 13 keep the presenter's default transition. Types 5 and 12 both yield
            // WalletRechargePresenter.
            case 3:
                return new InfoPresenter(this.owner.context);
            case 4:
                return new TripDetailsPresenter(this.owner.context, false);
            case 5:
                return new WalletRechargePresenter(this.owner.context);
            case 6:
                return new CouponsPresenter(this.owner.context);
            case 7:
                return new TripsPresenter(this.owner.context);
            case 8:
                return new ProfileItemsPresenter(this.owner.context);
            case 9:
                return new InfoListPresenter(this.owner.context);
            case 10:
                return new PlacesPresenter(this.owner.context);
            case 11:
                return new DetailsPresenter(this.owner.context);
            case 12:
                return new WalletRechargePresenter(this.owner.context);
            case 13:
                // Type 13 gives the same presenter as the default branch, so an explicit 13 and an
                // unknown code such as 17 open identical pages.
                return new PromoCodePresenter(this.owner.context);
            case 14:
                OnboardingPresenter onboardingPresenter2 = new OnboardingPresenter(this.owner.context);
                onboardingPresenter2.transition = LayoutDirectional.Transition.RIGHT_TO_LEFT;
                return onboardingPresenter2;
            case 15:
                // Type 15 is the only one that passes true to WalletPresenter and the only wallet
                // sliding left to right; MapLayerModule.hideLayer requests it.
                WalletPresenter walletPresenter2 = new WalletPresenter(this.owner.context, true);
                walletPresenter2.transition = LayoutDirectional.Transition.LEFT_TO_RIGHT;
                return walletPresenter2;
            case 16:
                WalletPresenter walletPresenter3 = new WalletPresenter(this.owner.context, false);
                walletPresenter3.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return walletPresenter3;
            default:
                return new PromoCodePresenter(this.owner.context);
        }
    }
}
