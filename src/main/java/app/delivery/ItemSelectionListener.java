/*
 * Forwards stop-list item events to WaypointPresenter as a SHOW_CURRENT_ITEM action carrying the
 * holder.
 */
package app.delivery;

import actions.WaypointAction;
import app.presenter.BasePresenter;
import route.ItemHolder;
import route.StopList;

public final class ItemSelectionListener implements StopList.Listener {
    public final WaypointPresenter owner;

	@Override
	public final void onItemEvent(int i, ItemHolder holder, StopList.Change change) {
		BasePresenter presenter = this.owner;

		// Only events whose int argument is 0 are forwarded; the change kind and all other events
		// are ignored.
		if (i == 0) {
			WaypointAction.Kind type = WaypointAction.Kind.SHOW_CURRENT_ITEM;
			WaypointAction state = new WaypointAction(type, holder);
			presenter.post(state);
		}
	}

	public ItemSelectionListener(WaypointPresenter owner) {

		super();

		this.owner = owner;
	}
}
