package app.delivery;

import app.mvp.Presenter;
import app.points.ItemHolder;
import app.points.StopList;
import app.viewstate.WaypointViewState;

public final class ItemSelectionListener implements StopList.ItemListener {
    public final WaypointPresenter owner;

	@Override
	public final void onItemEvent(int i, ItemHolder holder, StopList.Change change) {
		Presenter presenter = this.owner;

		// Only changes to the item at index 0 update the view's current item.
		if (i == 0) {
			WaypointViewState.Type type = WaypointViewState.Type.SHOW_CURRENT_ITEM;
			WaypointViewState state = new WaypointViewState(type, holder);
			presenter.post(state);
		}
	}

	public ItemSelectionListener(WaypointPresenter owner) {

		super();

		this.owner = owner;
	}
}
