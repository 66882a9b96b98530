/*
 * Consumer for PlacesPresenter's place stream. Kind 0 keeps the emitted list on the presenter. Any
 * other kind shows the list and asks the route source to prepare it for the places screen.
 */
package app.delivery;

import java.util.List;

import ui.commands.ActionRunnable;
import app.services.RouteSource;
import app.tracking.LogErrorConsumer;
import aj.PlacesEvent;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PlacesConsumer implements Consumer {
    public final int kind;
    public final PlacesPresenter owner;

	@Override
	public final void accept(Object obj) {

		switch (this.kind) {
			case 0:
				this.owner.places = (List) obj;

				return;
			default:
			{
				PlacesPresenter n = this.owner;
				List list = (List) obj;
				PlacesEvent.Kind actionable = PlacesEvent.Kind.SHOW_PLACES;
				PlacesEvent viewData = new PlacesEvent(actionable, list);
				n.post(viewData);

				// A null completable means nothing is run. Otherwise, success goes to
				// ActionRunnable and errors to LogErrorConsumer, and the subscription joins the
				// presenter's disposables.
				io.reactivex.Completable trafficSource = n.routeSource.prepare(list, RouteSource.Screen.PLACES);

				if (trafficSource != null) {
					n.disposables.addAll(new Disposable[]{
							trafficSource.subscribe(new ActionRunnable(n), new LogErrorConsumer(n.logger, 20))
					});
				}

				return;
			}
		}
	}

	public PlacesConsumer(PlacesPresenter placespresenter, int kind1) {
		this.kind = kind1;
		this.owner = placespresenter;
	}
}
