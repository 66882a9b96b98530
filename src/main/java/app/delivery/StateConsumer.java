/*
 * Applies order events and query results to a TripsPresenter's upcoming and past sorted lists, and
 * the construction mode selects the handler. Modes 0 to 2 follow orders being added, changed and
 * removed. Modes 3 and 4 redraw when either list reports a change, and mode 5 merges a loaded page
 * of trips. Mode 6 stores the next cursor from fetchTrips in remainingSeconds, and the remaining
 * mode logs load errors.
 */
package app.delivery;

import java.util.List;

import app.errors.Errors;
import app.orders.TripStatuses;
import core.PickupRequest;
import io.reactivex.functions.Consumer;

public final class StateConsumer implements Consumer {
    public final int mode;
    public final TripsPresenter presenter;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                TripsPresenter presenter = this.presenter;
                PickupRequest item = (PickupRequest) o;
                // Only scheduled trips with an active status enter the upcoming list; other added
                // orders are ignored here.
                if (presenter.isActive(item)) {
                    presenter.upcomingTrips.insert(item);
                    presenter.showTrips();
                }
                return;
            }
            case 1: {
                TripsPresenter presenter = this.presenter;
                PickupRequest item = (PickupRequest) o;
                // Consider only active
                if (presenter.upcomingTrips.contains(item)) {
                    // A dismissed trip just leaves the upcoming list; a cancelled one stays; a
                    // trip that is no longer active moves to past trips; an active one stays.
                    if (TripStatuses.isDismissed(item.status())) {
                        if (presenter.upcomingTrips.remove(item)) {
                            presenter.showTrips();
                        }
                    } else if (!TripStatuses.isCancelled(item.status()) && !presenter.isActive(item)) {
                        // A trip that has finished moves from upcoming to past, so showTrips can
                        // run twice here: once after the removal and again after the insert.
                        if (presenter.upcomingTrips.remove(item)) {
                            presenter.showTrips();
                        }
                        presenter.pastTrips.insert(item);
                        presenter.showTrips();
                    }
                }
                return;
            }
            case 2: {
                TripsPresenter presenter = this.presenter;
                PickupRequest item = (PickupRequest) o;
                // The list is redrawn only when the trip was actually in the upcoming list.
                if (presenter.upcomingTrips.remove(item)) {
                    presenter.showTrips();
                }
                return;
            }
            case 3:
                presenter.showTrips();
                return;
            case 4:
                presenter.showTrips();
                return;
            case 5: {
                TripsPresenter presenter = this.presenter;
                boolean changed = false;
                boolean changedPast = false;
                // Active trips go to upcoming, cancelled ones are dropped and all others go to
                // past; for example, a page with one active, one cancelled and one completed trip
                // adds one trip to each list.
                for (PickupRequest p : (List<PickupRequest>) o) {
                    if (presenter.isActive(p)) {
                        presenter.upcomingTrips.insert(p);
                        changed = true;
                        continue;
                    }
                    // Cancelled trips are discarded
                    if (!TripStatuses.isCancelled(p.status())) {
                        presenter.pastTrips.insert(p);
                        changedPast = true;
                    }
                }
                // needsRefresh starts true, so the first page redraws even when it adds nothing
                // and an empty first page still posts SHOW_TRIPS; later pages that add nothing do
                // not redraw.
                if (changed || changedPast || presenter.needsRefresh) {
                    presenter.showTrips();
                    presenter.needsRefresh = false;
                }
                return;
            }
            case 6:
                presenter.remainingSeconds = (Long) o;
                return;
            default: {
                Throwable e = (Throwable) o;
                // Errors.IGNORED is compared by identity and is not logged; any other throwable is
                // logged.
                if (e != Errors.IGNORED) {
                    presenter.logger.error(e, "Error on obtain recent orders");
                }
                return;
            }
        }
    }

    public StateConsumer(TripsPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
