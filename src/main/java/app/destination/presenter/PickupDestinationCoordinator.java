/*
 * Drives a pickup-then-destination flow over one trip model, holding both child presenters and
 * pointing currentPresenter at the one in focus. Both children get ToolbarRefreshRunnable
 * callbacks, and the model's state updates are routed to updateState(), which sends toolbar and
 * state events, moves focus and may close the flow. Label and selection events from each child
 * move focus through StateUpdateCallback kinds 0 to 3. Region and pickup changes reach it only
 * after start().
 */
package app.destination.presenter;

import aj.UiEvent;

import common.Pair;

import trip.TripViewModel;

import ff.Signal;

import events.Action;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.function.Consumer;

import pi.PointType;

public final class PickupDestinationCoordinator implements Presenter {

    public final Runnable onClose;

    /**
     * Disposed in stop(); a disposed container disposes later additions at once, so a start()
     * after stop() leaves the state subscription inactive.
     */
    public CompositeDisposable disposables;

    public final Consumer<UiEvent> consumer;
    public final TripViewModel model;
    public final DestinationEditPresenter destinationPresenter;
    public final PickupPresenter pickupPresenter;
    public AbstractDestinationPresenter currentPresenter;

    public PickupDestinationCoordinator(Consumer<UiEvent> consumer, TripViewModel model,
            Runnable onClose) {
        disposables = new CompositeDisposable();
        this.onClose = onClose;
        this.consumer = consumer;
        this.model = model;
        pickupPresenter = new PickupPresenter(consumer, model,
                new ToolbarRefreshRunnable(this, 0), null);
        destinationPresenter = new DestinationEditPresenter(consumer, model,
                new ToolbarRefreshRunnable(this, 1));

        // Focus starts on the destination when the pickup already has a point; the signal is
        // replayed to selectionEvents() once subscribed, which sends the focused stop as an edit
        // value.
        if (pickupPresenter.hasResolvedLocation()) {
            currentPresenter = destinationPresenter;
            destinationPresenter.searchResults.onNext(Signal.INSTANCE);
        } else {
            currentPresenter = pickupPresenter;
            pickupPresenter.searchResults.onNext(Signal.INSTANCE);
        }
    }

    @Override
    public void start() {
        pickupPresenter.start();
        destinationPresenter.start();

        disposables.add(model.stateUpdates
                .subscribe(new StateUpdateCallback(this, 4)));
    }

    @Override
    public void stop() {
        pickupPresenter.stop();
        destinationPresenter.stop();
        disposables.dispose();
    }

    @Override
    public Observable<PointType> selectionEvents(Observable<? extends Action> searchActions) {
        return Observable.merge(
                pickupPresenter.selectionEvents(searchActions)
                        .doOnNext(new StateUpdateCallback(this, 2)),
                destinationPresenter.selectionEvents(searchActions)
                        .doOnNext(new StateUpdateCallback(this, 3)));
    }

    @Override
    public Observable<Pair<String, PointType>> labelEvents(Observable<? extends Action> searchActions) {
        return Observable.merge(
                pickupPresenter.labelEvents(searchActions)
                        .doOnNext(new StateUpdateCallback(this, 0)),
                destinationPresenter.labelEvents(searchActions)
                        .doOnNext(new StateUpdateCallback(this, 1)));
    }

    @Override
    public UiEvent.Flags currentFlags() {
        boolean hasPickup = pickupPresenter.hasResolvedLocation();
        boolean hasDestination = destinationPresenter.hasResolvedLocation();
        boolean isInvalidDestination = isDestinationInvalid();
        // Example: pickup resolved, destination empty and valid gives (true, true); an invalid
        // destination gives (false, false).
        boolean isEnabled = !isInvalidDestination
                && hasPickup && !hasDestination;
        return new UiEvent.Flags(!isInvalidDestination, isEnabled);
    }

    @Override
    public UiEvent.Flags defaultFlags() {
        boolean hasPickup = pickupPresenter.hasResolvedLocation();
        return new UiEvent.Flags(true, !hasPickup);
    }

    @Override
    public void complete() {
        // The destination's complete() calls its onChange, which is updateState(), so
        // updateState() runs twice here.
        pickupPresenter.complete();
        destinationPresenter.complete();
        updateState();
    }

    public final boolean isDestinationInvalid() {
        return !destinationPresenter.valid;
    }

    public final void updateState() {
        consumer.accept(new UiEvent(UiEvent.Type.SHOW_TOOLBAR_ACTION,
                pickupPresenter.isPickupReady() && destinationPresenter.isSaveBlocked()));
        boolean hasPickup = pickupPresenter.hasResolvedLocation();
        boolean hasDestination = destinationPresenter.hasResolvedLocation();
        boolean isInvalidDestination = isDestinationInvalid();
        // Focus goes back to the pickup when the destination is set without a pickup or the region
        // rejected it, and to the destination while that is still empty; with both set and valid
        // it stays where it is.
        if ((!hasPickup && hasDestination) || isInvalidDestination) {
            consumer.accept(new UiEvent(UiEvent.Type.SET_PICKUP_STATE,
                    new UiEvent.Flags(true, true)));
            currentPresenter = pickupPresenter;
            pickupPresenter.searchResults.onNext(Signal.INSTANCE);
        } else if (!hasDestination) {
            consumer.accept(new UiEvent(UiEvent.Type.SET_DESTINATION_STATE, currentFlags()));
            currentPresenter = destinationPresenter;
            destinationPresenter.searchResults.onNext(Signal.INSTANCE);
        }
        if (isInvalidDestination) {
            consumer.accept(new UiEvent(UiEvent.Type.SET_DESTINATION_STATE, currentFlags()));
        }
        if (onClose != null) {
            boolean isPickupSet = pickupPresenter.pickupSet;
            // Example: pickup resolved and set and destination resolved runs onClose; with the
            // destination empty and valid it does not run.
            if (hasPickup && (hasDestination || isInvalidDestination) && isPickupSet) {
                onClose.run();
            }
        }
    }

    @Override
    public int currentIndex() {
        // Delegates, so the result changes whenever focus moves.
        return currentPresenter.currentIndex();
    }

    @Override
    public UiEvent.Type eventType() {
        return currentPresenter.eventType();
    }
}
