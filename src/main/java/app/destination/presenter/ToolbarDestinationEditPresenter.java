/*
 * Destination editor that also controls the toolbar action: notifyListener() caches whether the
 * destination has a point and shows the action when it does or when the region marked it invalid,
 * and complete() then runs onComplete under the same condition.
 */
package app.destination.presenter;

import aj.UiEvent;

import trip.TripViewModel;

import java.util.function.Consumer;

public class ToolbarDestinationEditPresenter extends DestinationEditPresenter {

    public final Runnable onComplete;

    public boolean toolbarActionShown;

    public ToolbarDestinationEditPresenter(Consumer<UiEvent> consumer,
            TripViewModel model, Runnable onComplete) {
        // The two-argument parent constructor leaves onChange null, so the parent's
        // notifyListener() does nothing here.
        super(consumer, model);
        this.onComplete = onComplete;
        toolbarActionShown = hasResolvedLocation();
    }

    @Override
    public void complete() {
        notifyListener();
        if (onComplete != null && (!valid || hasResolvedLocation())) {
            onComplete.run();
        }
    }

    @Override
    public void notifyListener() {
        super.notifyListener();
        toolbarActionShown = hasResolvedLocation();
        consumer.accept(new UiEvent(UiEvent.Type.SHOW_TOOLBAR_ACTION, !valid || toolbarActionShown));
    }

    @Override
    public boolean isSaveBlocked() {
        // Uses the cached value, refreshed only by notifyListener().
        return !valid || toolbarActionShown;
    }
}
