/*
 * Holds one callback for many reactive subscriptions. Each constructor fixes kind, target and
 * argument, and accept casts them back and reacts to the emitted value as that kind requires. The
 * reactions cover writing fetched place details into repository caches; updating pickup, trip,
 * request, card and profile presenters; opening a store page; reporting a device-info error;
 * re-sorting an edited entry of a sorted list; and clearing an upload flag. A throwable from any
 * case leaves accept unwrapped through rethrow.
 */
package app.repository;

import actions.PaymentAction;
import actions.ProfileAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import core.PickupRequest;

import com.lanviren.taxi.passenger.R;

import app.util.ListUtils;
import common.Pair;

import app.devicedata.ConnectionStateMonitor;

import app.documents.check.ItemCheck;

import app.profile.data.DocumentManager;

import domain.ApprovalState;
import domain.Location;
import model.PickupTimestamp;
import domain.PlaceDetails;
import domain.PlaceSuggestion;
import domain.ResultCode;
import model.RouteItem;

import events.ScreenEvent;

import kotlin.Unit;

import geo.AddressRepository;
import geo.RouteRepository;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.Collections;
import java.util.List;

import items.ListItem;

import lists.ItemAdapter;

import app.lookup.BaseLookupController;
import app.lookup.LookupAction;

import app.presenter.BasePresenter;

import pickup.PickupController;
import pickup.PickupListener;

import app.delivery.ItemFilter;
import app.delivery.OrderInfoPresenter;
import app.delivery.PersonalInfoPresenter;
import app.delivery.TripDetailsPresenter;
import app.delivery.TripsPresenter;

import requestmodel.RequestEntry;

import requests.RequestHandler;

import services.StoreLauncher;

import sorting.SortedList;

import kotlin.text.StringsKt;

/**
 * Shared consumer whose behaviour is selected by {@code kind}; each kind handles the result
 * for its own target and argument.
 */
public final class TaskConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set only by the constructors. Kind 14, from the document constructor, is handled by default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void accept(Object result) {
        // Every case runs inside this try, so a throwable such as the store failure in kind 2
        // passes through rethrow unchanged, without being wrapped.
        try {
            int kind = this.kind;
            int zero = 0;
            // Stays null unless kind 2 starts an activity; that null is how the case knows to show
            // the failure toast.
            Unit launched = null;
            switch (kind) {
                case 0: {
                    final ItemRepository repository = (ItemRepository) this.target;
                    final PlaceSuggestion item = (PlaceSuggestion) this.argument;
                    final PlaceDetails session = (PlaceDetails) result;
                    final String key = item.id;
                    // The cache write is subscribed at once and its Disposable kept in the
                    // repository's container. The key is the suggestion id, matching the lookup in
                    // ItemRepository.details.
                    repository.disposables.add(repository.cacheSource.save(session, key).subscribe());
                    return;
                }
                case 1: {
                    final PickupController presenter = (PickupController) this.target;
                    final PickupTimestamp timestamp = (PickupTimestamp) this.argument;
                    final Optional value = (Optional) result;
                    // An empty Optional sets the stored details to null. The listener, if any, is
                    // then told the new details and timestamp.
                    PlaceDetails session = presenter.details = (PlaceDetails) value.orElse(null);
                    presenter.timestamp = timestamp;
                    final PickupListener listener = presenter.listener;
                    if (listener != null) {
                        listener.onChanged(session, timestamp);
                    }
                    // A pending timestamp stored on the controller is applied after this result,
                    // with false as the second argument.
                    final PickupTimestamp pending = presenter.pendingTimestamp;
                    if (pending != null) {
                        presenter.apply(pending, false);
                    }
                    return;
                }
                case 2: {
                    final String url = (String) this.argument;
                    final Context context = (Activity) result;
                    final Throwable failure = StoreLauncher.STORE_UNAVAILABLE;
                    // A null or blank link shows a short toast and throws
                    // StoreLauncher.STORE_UNAVAILABLE to the caller.
                    if ((url != null && !StringsKt.isBlank(url) ? 0 : 1) != 0) {
                        Toast.makeText(context, R.string.General_Toast_GooglePlayFailed, Toast.LENGTH_SHORT).show();
                        throw StoreLauncher.STORE_UNAVAILABLE;
                    }
                    // Web store links are opened in the store app.
                    final Uri uri = Uri.parse(StringsKt.startsWith(url, "https://play.google.com/store/apps/", false)
                            ? StringsKt.replace(url, "https://play.google.com/store/apps/", "market://", false) : url);
                    final Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The intent is started only if some activity resolves it; otherwise a long
                    // toast reports the failure.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        launched = Unit.INSTANCE;
                    }
                    if (launched == null) {
                        Toast.makeText(context, R.string.General_Toast_GooglePlayFailed, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                case 3: {
                    final ConnectionStateMonitor monitor = (ConnectionStateMonitor) this.target;
                    final Consumer callback = (Consumer) this.argument;
                    final Throwable error = (Throwable) result;
                    monitor.logger.error(error, "Error on getDeviceInfo.");
                    // The callback still receives null, so it is called on failure as well as on
                    // success.
                    callback.accept(null);
                    return;
                }
                case 4: {
                    final SortedList sorted = (SortedList) this.target;
                    final SortedList.Entry entry = (SortedList.Entry) this.argument;
                    // With a single item, or an edit that keeps the sort position, there is nothing
                    // to reorder, so the entry is only committed.
                    if (sorted.items.size() == 1) {
                        entry.commit();
                    } else if (sorted.comparator.compare(entry.updated, entry.current) != 0) {
                        // The old position is looked up by entry.current before commit. A result
                        // of -1 means it was not in the list, and nothing is removed.
                        int oldIndex = sorted.indexOf(entry.current);
                        if (oldIndex >= 0) {
                            sorted.items.remove(oldIndex);
                        }
                        entry.commit();
                        // The committed entry is searched for in the list without itself. A miss
                        // returns minus the insertion point minus one, so -3 becomes 2 after the
                        // increment and negation.
                        int newIndex = Collections.binarySearch(sorted.items, entry, sorted.comparator);
                        if (newIndex < 0) {
                            newIndex++;
                            newIndex = -newIndex;
                        }
                        sorted.items.add(newIndex, entry);
                        // Subscribers to changes get the move as an (old, new) index pair, and old
                        // can be -1.
                        sorted.changes.onNext(new Pair<>(oldIndex, newIndex));
                    } else {
                        entry.commit();
                    }
                    return;
                }
                case 6: {
                    final BaseLookupController handler = (BaseLookupController) this.target;
                    final LookupAction action = (LookupAction) this.argument;
                    action.applyTo(handler);
                    return;
                }
                case 7: {
                    final RequestHandler handler = (RequestHandler) this.target;
                    final RequestEntry event = (RequestEntry) this.argument;
                    final ResultCode status = (ResultCode) result;
                    // Only OK is acted on. An accepted request goes to onAccepted, any other state
                    // to onNotAccepted, and other result codes are ignored.
                    if (status == ResultCode.OK) {
                        if ((event.request.state == ApprovalState.ACCEPTED ? 1 : zero) != 0) {
                            handler.store.onAccepted(event);
                        } else {
                            handler.store.onNotAccepted(event);
                        }
                    }
                    return;
                }
                case 8: {
                    final TripDetailsPresenter presenter = (TripDetailsPresenter) this.target;
                    final String value = (String) this.argument;
                    final PaymentAction.Type progress = PaymentAction.Type.SHOW_CARD_PROCESSING_PROGRESS;
                    final Boolean flag = Boolean.TRUE;
                    // The card-processing progress state is posted first, then the cards that
                    // ItemFilter keeps for the value are bound.
                    presenter.post(presenter.stateFactory.apply(progress, flag));
                    presenter.bind(ListUtils.filter(presenter.cardStore.cards.getAll(), new ItemFilter(value)));
                    return;
                }
                case 9: {
                    final TripsPresenter presenter = (TripsPresenter) this.target;
                    final PickupRequest request = (PickupRequest) this.argument;
                    final OrderInfoPresenter info = (OrderInfoPresenter) result;
                    // Because of short-circuiting, the request is removed from past trips only
                    // while isLoading holds. The list is redrawn only if the request was actually
                    // there.
                    if (info.isLoading && presenter.pastTrips.remove(request)) {
                        presenter.showTrips();
                    }
                    return;
                }
                case 10: {
                    final BasePresenter presenter = (PersonalInfoPresenter) this.target;
                    final String code = (String) this.argument;
                    // The error event carries the code, wrapped in a custom screen event.
                    presenter.post(new ScreenEvent(ScreenEvent.Type.CUSTOM, new ProfileAction(ProfileAction.ProfileActionType.SHOW_REFERRAL_CODE_ERROR, code)));
                    return;
                }
                case 11: {
                    final ItemAdapter.ViewHolder holder = (ItemAdapter.ViewHolder) this.target;
                    final ListItem item = (ListItem) this.argument;
                    final Optional value = (Optional) result;
                    // An empty Optional leaves the holder with null items. bind runs before
                    // update.
                    holder.items = (List) value.orElse(null);
                    holder.bind(item);
                    holder.update(item);
                    return;
                }
                case 12: {
                    final AddressRepository holder = (AddressRepository) this.target;
                    final Location location = (Location) this.argument;
                    final PlaceDetails session = (PlaceDetails) result;
                    // The details are saved under the location, and the Disposable is kept in the
                    // repository's container.
                    holder.disposables.add(holder.addressStore.save(location, session).subscribe());
                    return;
                }
                case 13: {
                    final RouteRepository holder = (RouteRepository) this.target;
                    final RouteItem routeItem = (RouteItem) this.argument;
                    final PlaceDetails session = (PlaceDetails) result;
                    final String key = routeItem.id;
                    // Route place details are cached under the route item's id, and the Disposable
                    // is kept in the repository.
                    holder.disposables.add(holder.detailsCache.save(session, key).subscribe());
                    return;
                }
                default: {
                    final DocumentManager manager = (DocumentManager) this.target;
                    final ItemCheck check = (ItemCheck) this.argument;
                    // Clears the uploading flag of the given item in the document store.
                    manager.store.setUploading(check, false).subscribe();
                    return;
                }
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public TaskConsumer(BaseLookupController target, LookupAction argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(ItemAdapter.ViewHolder target, ListItem argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(AddressRepository target, Location argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(RouteRepository target, RouteItem argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(DocumentManager target, ItemCheck argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(StoreLauncher target, String argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(RequestHandler target, RequestEntry argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(ItemRepository target, PlaceSuggestion argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(ConnectionStateMonitor target, Consumer argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(SortedList target, SortedList.Entry argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(PickupController target, PickupTimestamp argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(TripsPresenter target, PickupRequest argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(TripDetailsPresenter target, String argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public TaskConsumer(PersonalInfoPresenter target, String argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A cast to a type variable is erased, so the throwable is thrown as it is, checked or not.
     * The RuntimeException return type lets callers write throw rethrow(...), and it is never
     * actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
