/*
 * Consumer that acts on a PickupPresenter by kind: 0 sends stop 0 to the UI as the pickup edit
 * value, 1 records whether the pickup is set and may run a completion callback, 2 forwards service
 * availability to the UI, and every other kind, 3 from label events, copies the repository's
 * current item into slot 0.
 */
package app.destination.presenter;

import java.util.Objects;

import aj.UiEvent;

import availability.ServiceAvailability;

import common.Pair;
import ce.StringUtils;

import io.reactivex.functions.Consumer;

import route.StopRepository;

public final class PickupCallback implements Consumer {
    public final int eventType;

    public PickupCallback(PickupPresenter pickupPresenter, int n) {
        this.eventType = n;
        this.owner = pickupPresenter;
    }
    public final PickupPresenter owner;

    @Override
    public final void accept(Object object) {
        switch (eventType) {
            case 2: {
                owner.consumer.accept(new UiEvent(UiEvent.Type.SHOW_SERVICE_AVAILABILITY, (ServiceAvailability) object));
                return;
            }
            case 1: {
                // The input is unboxed, so a null Boolean would throw NullPointerException.
                owner.pickupSet = (Boolean) object;
                // onComplete, when present, runs on every emission. Otherwise onReady runs only
                // once complete() has set confirmed and isPickupReady() holds, e.g. an emission of
                // true after confirmation with stop 0 resolved.
                Runnable runnable = owner.onComplete;
                if (runnable == null) {
                    if (owner.onReady != null) {
                        if (owner.confirmed) {
                            if (owner.isPickupReady()) {
                                runnable = owner.onReady;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                runnable.run();
                return;
            }
            case 0: {
                owner.consumer.accept(new UiEvent(UiEvent.Type.SET_PICKUP_EDIT_VALUE, owner.destinations.get(0)));
                return;
            }
            default: {
                Objects.requireNonNull(owner);
                Pair pair = (Pair) object;
                // A label whose first string is empty leaves the repository unchanged.
                if (StringUtils.isNotEmpty((String) pair.first)) {
                    StopRepository stopRepository = owner.destinations;
                    stopRepository.set(0, stopRepository.currentItem());
                }
                return;
            }
        }
    }
}
