/*
 * A single consumer class serves many OrderDetailsPresenter subscriptions, with the branch chosen
 * by kind. Each branch casts the item to the type its stream emits. It then writes the result into
 * the presenter's shared state (payment settings, service classes, availabilities, payment infos,
 * pins, wallet, route) and asks the presenter to refresh its view, region or pins. Kind 13 and any
 * unknown kind handle tariff events. Pairing a kind with the wrong stream fails with
 * ClassCastException.
 */
package app.delivery;

import analytics.Analytics;
import api.RouteInfo;
import api.Visibility;
import api.WalletBalance;
import availability.Availability;
import events.ViewState;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import labels.ValueLabel;
import mapping.AvailabilityEntry;
import mapping.AvailabilityMapper;
import markers.Pin;
import domain.Location;
import model.PlaceInfo;
import orderutil.OrderUtils;
import pickup.PickupErrorUtils;
import presenters.OrderPresenter;
import records.TripRecord;
import app.region.RegionInfoContainer;
import requests.RequestExecutor;
import results.AvailabilityResult;
import route.StopList;
import sheet.SheetPresenter;
import tariff.TariffUpdate;
import trip.TariffEvent;
import trip.TripItem;
import common.Pair;
import util.TagChecker;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrderUpdateConsumer implements Consumer
{

	public final int kind;

	public final OrderDetailsPresenter owner;

	public OrderUpdateConsumer(OrderDetailsPresenter owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void accept(Object obj) {
		switch (kind) {
		case 0: {
			RegionInfoContainer container = (RegionInfoContainer) obj;
			// With no region (null or EMPTY), the previous payment defaults are kept, but
			// paymentHidden is reset to false.
			boolean hasRegion = container != null && container != RegionInfoContainer.EMPTY;
			if (hasRegion) {
				owner.paymentDefaults = container.region.paymentOptions.defaults;
			}
			owner.paymentHidden = hasRegion && container.region.paymentOptions.visibility == Visibility.HIDDEN;
			owner.updateRegion();
			return;
		}

		case 1: {
			TariffUpdate tariffupdate = (TariffUpdate) obj;
			owner.updateView();
			return;
		}

		case 2: {
			OrderPresenter presenter = owner;
			ViewState.PaymentType paymentType = (ViewState.PaymentType) obj;
			// Forwards the payment type to the view through the presenter's event factory.
			presenter.emit(presenter.eventFactory.apply(ViewState.Kind.SHOW_PAYMENT_TYPE, paymentType));
			return;
		}

		case 3: {
			Pair pair = (Pair) obj;
			TripItem triprecord = (TripRecord) pair.first;
			Long Mtotaltime = triprecord != null ? ((RouteInfo) triprecord.data).duration : null;
			String s;
			String s6;

			// A null or zero duration clears the label instead of showing "0".
			if (Mtotaltime != null && Mtotaltime.longValue() != 0L) {
				// Whole minutes, at least one.
				s = owner.formatters.durationFormatter().format(Math.max(Mtotaltime.longValue(), 60000L) / 60000L);
				s6 = owner.getStrings().minutesUnit();
			} else {
				s = null;
				s6 = null;
			}
			SheetPresenter sheetpresenter = owner.sheet;
			// Only the first sheet row carries the duration label, and only when rows exist.
			if (TagChecker.isNotEmpty(sheetpresenter.rows))
				sheetpresenter.rows.get(0).setLabel(s != null ? new ValueLabel(s, s6) : null);
			return;
		}

		case 4: {
			// The list is stored even when empty. For an empty or null list the selection check is
			// skipped, but the view still updates.
			if (TagChecker.isNotEmpty(owner.serviceClasses = (List) obj)) {
				boolean selectedFound = false;
				Iterator iterator = TagChecker.orEmpty(owner.serviceClasses).iterator();
				while (iterator.hasNext()) {
					// Matches on the first element of each pair, using equals against the current
					// selection.
					if (((orderinfo.Location) ((Pair) iterator.next()).first).equals(owner.selectedServiceClass)) {
						selectedFound = true;
						break;
					}
				}
				// The selected option is gone: fall back to the first one.
				if (!selectedFound) {
					owner.selectOption(0);
				}
			}
			owner.updateView();
			return;
		}

		case 5: {
			Map map = (Map) obj;
			// Merges the entries: keys already present are overwritten and all other
			// availabilities are kept.
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				owner.availabilities.put((orderinfo.Location) entry.getKey(), (Availability) entry.getValue());
			}
			owner.updateView();
			return;
		}

		case 6: {
			TariffUpdate tariffupdate10 = (TariffUpdate) obj;
			owner.updateRegion();
			io.reactivex.Observer routeObserver = owner.routeObserver;
			StopList stoplist = owner.orderDraft.route;
			// Publishes the route points, or an empty list when a point is missing.
			if (stoplist != null) {
				// The loop exits only by returning the full list or by breaking on a null point.
				// For example, a three-stop route whose second stop has no location logs a warning
				// and emits an empty list.
				int count = stoplist.size();
				ArrayList<Location> list13 = new ArrayList<>(count);
				for (int index = 0; ; index++) {
					if (index >= count) {
						routeObserver.onNext(list13);
						return;
					}
					Location point = stoplist.get(index).toLocation();
					if (point == null) {
						owner.logger.warn("Null point in route.");
						break;
					}
					list13.add(point);
				}
			}
			routeObserver.onNext(Collections.emptyList());
			return;
		}

		case 7: {
			Optional optional = (Optional) obj;
			owner.updateView();
			return;
		}

		case 8: {
			AvailabilityResult availabilityresponse = (AvailabilityResult) obj;
			Optional optional = (Optional) availabilityresponse.mapper;
			List list10 = (List) availabilityresponse.locations;
			// Both maps are cleared first, so service classes missing from the new result lose any
			// old info and pins.
			owner.paymentInfos.clear();
			owner.pins.clear();

			if (optional.isPresent()) {
				// The locations are deduplicated into a set before mapping.
				Set set = new HashSet<>(list10);
				AvailabilityMapper availabilitymapper = (AvailabilityMapper) optional.get();
				Map<orderinfo.Location, AvailabilityEntry> map = availabilitymapper.map(set);
				Iterator iterator = TagChecker.orEmpty(owner.serviceClasses).iterator();
				while (iterator.hasNext()) {
					Pair pair1 = (Pair) iterator.next();
					orderinfo.Location from = (orderinfo.Location) pair1.first;
					AvailabilityEntry availabilityerrorentry1 = map.get(from);
					// Service classes without a mapped entry get neither a payment info nor a pin.
					if (availabilityerrorentry1 != null) {
						ViewState.PaymentInfo paymentinfo = new ViewState.PaymentInfo(
								availabilityerrorentry1.title,
								availabilityerrorentry1.description, false);
						owner.paymentInfos.put(from, paymentinfo);
						PlaceInfo place = availabilityerrorentry1.place;
						// The key is stored even when the entry has no place, with a null pin.
						owner.pins.put(from, place != null ? new Pin(place) : null);
					}
				}
			} else {
				Iterator iterator1 = TagChecker.orEmpty(owner.serviceClasses).iterator();
				while (iterator1.hasNext()) {
					Pair pair2 = (Pair) iterator1.next();
					// Without a mapper, every service class gets an info with null title and
					// description and a true flag.
					owner.paymentInfos.put((orderinfo.Location) pair2.first, new ViewState.PaymentInfo(null, null, true));
				}
			}

			owner.updateView();
			// The view is updated before the pins are refreshed from the rebuilt pin map.
			owner.updatePins();
			return;
		}

		case 9: {
			WalletBalance walletBalance = (WalletBalance) obj;
			// Only stores the balance; no view update follows.
			owner.wallet.balance = walletBalance.amount;
			return;
		}

		case 10: {
			OrderPresenter presenter = owner;
			Disposable disposable = (Disposable) obj;
			// Shows progress when the subscription starts; SwitchAction kind 0 emits the matching
			// false.
			presenter.emit(presenter.eventFactory.apply(ViewState.Kind.SHOW_PROGRESS, Boolean.TRUE));
			return;
		}

		case 11: {
			List list2 = (List) obj;
			// A non-empty result is saved to the trip view model before proceeding. An empty one
			// logs the event and offers the draft's alternatives instead.
			if (!list2.isEmpty()) {
				owner.tripViewModel.walletItems.set(list2);
				owner.proceed();
			} else {
				Analytics.logEvent("Wallet_NotEnoughFunds");
				List list4 = OrderUtils.getAlternatives(owner.orderDraft);
				owner.emit(owner.eventFactory.apply(ViewState.Kind.SHOW_NOT_ENOUGH_FUNDS_ON_WALLET, list4));
			}
			return;
		}

		case 12: {
			OrderPresenter presenter = owner;
			Throwable error = (Throwable) obj;
			// The two known errors are matched by reference and logged as warnings; any other
			// error is logged as an error.
			if (error != RequestExecutor.EXPECTED_ERROR && error != RequestExecutor.IGNORABLE_ERROR) {
				presenter.logger.error(error, "Error on wallet balance validation.");
			} else {
				presenter.logger.warn(error, "Error on wallet balance validation.");
			}
			return;
		}

		case 13:
		default: {
			TariffEvent tariffevent = (TariffEvent) obj;
			// Kind 13 and every unlisted kind land here. The mapped items are copied into a new
			// list before updating the draft.
			Collection collection = owner.tariffMapper.map(tariffevent.getItems());
			PickupErrorUtils.update(owner.orderDraft, new ArrayList<>(collection));
			return;
		}
		}
	}

}
