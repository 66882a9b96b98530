/*
 * Consumer that acts on a DestinationEditPresenter by kind: kind 0 sends the current destination
 * stop to the UI as an edit value, and every other kind reads a region info container into the
 * presenter's valid and hidden flags, then calls its listener.
 */
package app.destination.presenter;

import java.util.Objects;

import aj.UiEvent;

import io.reactivex.functions.Consumer;

import app.region.RegionInfoContainer;

import vh.VisibilityMode;

public final class DestinationCallback implements Consumer {
    public final int eventType;
    public final DestinationEditPresenter owner;

    public DestinationCallback(DestinationEditPresenter destinationEditPresenter,
            int n) {
        this.eventType = n;
        this.owner = destinationEditPresenter;
    }

    @Override
    public final void accept(Object object) {
        switch (eventType) {
            default: {
                Objects.requireNonNull(owner);
                RegionInfoContainer regionInfoContainer = (RegionInfoContainer) object;
                // Null or EMPTY counts as valid and not hidden; with real region info, REQUIRED
                // gives valid true and hidden false, HIDDEN gives valid false and hidden true, and
                // any other visibility sets both false.
                owner.valid = regionInfoContainer == null
                        || regionInfoContainer == RegionInfoContainer.EMPTY
                        || regionInfoContainer.regionInfoResponse.settings.visibility
                                == VisibilityMode.REQUIRED;
                owner.hidden = regionInfoContainer != null
                        && regionInfoContainer != RegionInfoContainer.EMPTY
                        && regionInfoContainer.regionInfoResponse.settings.visibility
                                == VisibilityMode.HIDDEN;
                owner.notifyListener();
                return;
            }
            case 0:
        }
        // Reached only for kind 0, which falls out of the switch.
        DestinationEditPresenter destinationEditPresenter = owner;
        destinationEditPresenter.consumer.accept(
                new UiEvent(UiEvent.Type.SET_DESTINATION_EDIT_VALUE,
                        destinationEditPresenter.destinations
                                .get(destinationEditPresenter.currentIndex())));
    }
}
