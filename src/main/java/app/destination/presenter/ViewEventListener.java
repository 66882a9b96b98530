/*
 * Consumer acting on a route request by kind: 1 dispatches a progress event and 0 a hints event,
 * each built by the owner's event factory from the input, while any other kind handles a map
 * selection by sending the focused stop with its presenter's event type and completing that
 * presenter.
 */
package app.destination.presenter;

import aj.UiEvent;

import events.Event;

import io.reactivex.functions.Consumer;

import jb.OrderPresenter;

import route.ItemHolder;

import app.delivery.MapSelectPresenter;

public final class ViewEventListener implements Consumer {
    public final int eventType;
    public final RouteRequest owner;

    public ViewEventListener(RouteRequest routeRequest, int n) {
        eventType = n;
        owner = routeRequest;
    }

    @Override
    public final void accept(Object object) {
        switch (eventType) {
            case 1: {
                OrderPresenter orderPresenter = owner;
                orderPresenter.dispatch((Event) orderPresenter.eventFactory.apply(UiEvent.Type.SHOW_PROGRESS, object));
                return;
            }
            case 0: {
                OrderPresenter orderPresenter = owner;
                orderPresenter.dispatch((Event) orderPresenter.eventFactory.apply(UiEvent.Type.SHOW_HINTS, object));
                return;
            }
            default: {
                // The flag is cleared before the check, so it ends false whether or not a
                // selection was made.
                owner.selectionMade = false;
                if (!((MapSelectPresenter) object).selectionMade) return;
                ItemHolder itemHolder = owner.stopRepository.get(owner.presenter.currentIndex());
                owner.emit(owner.presenter.eventType(), itemHolder);
                owner.presenter.complete();
                return;
            }
        }
    }
}
