/*
 * Gathers many small stream-mapping functions into one Function, with a mode fixed at construction
 * that picks the branch apply runs. Each public constant is a shared instance for one mode. apply
 * casts its input to the type its branch expects, so an input of the wrong type throws
 * ClassCastException. Branches turn responses into lists or Maybes, wrap values in Optional, or
 * replace inputs with fixed events or completed Completables. The MaybeSwitch branch reuses the
 * OptionalOfAny instance inside its own chain.
 */
package app.analytics;

import ff.Signal;

import mapping.AvailabilityMapper;

import app.campaigns.CampaignsResponse;

import app.classes.ServiceClassRequestByLocation;

import common.GeoUtils;
import common.Pair;

import enums.EnumOrdinal;

import app.eta.Estimate;

import app.order2.RxFunctions;

import app.logging.Logging;

import app.messages.MessageContent;

import model.Address;
import app.model.EntriesResponse;
import app.model.ItemsResponse;
import api.ServiceClass;

import app.navigation.Navigation;

import events.AccountEvent;

import app.selection.SelectionEvent;
import app.selection.ServiceClassLookupState;

import app.session.SessionEvent;
import app.session.SessionState;

import app.tripstate.EtaTripState;

import updates.Update;

import app.wiring.LoginRequest;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.operators.maybe.MaybeJust;

import java.util.Optional;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class EventMapper implements Function {

    /**
     * The number given to each constant must match a case in apply; any number without its own
     * case, such as 29 here, falls to the default branch that unwraps a Pair.
     */
    public static final EventMapper ExtractValue = new EventMapper(0); // 0
    public static final EventMapper FilterDisplayable = new EventMapper(1); // 1
    public static final EventMapper EmptyOnNull = new EventMapper(2); // 2
    public static final EventMapper EmptyMaybe = new EventMapper(3); // 3
    public static final EventMapper ListOrEmpty = new EventMapper(4); // 4
    public static final EventMapper ExitAction = new EventMapper(5); // 5
    public static final EventMapper LogoutAction = new EventMapper(6); // 6
    public static final EventMapper ListOrEmptyOnNull = new EventMapper(7); // 7
    public static final EventMapper EmptyCompletable = new EventMapper(8); // 8
    public static final EventMapper OptionalY = new EventMapper(9); // 9

    public static final EventMapper MessageBody = new EventMapper(10); // 10
    public static final EventMapper StringToMessage = new EventMapper(11); // 11
    public static final EventMapper OptionalOf = new EventMapper(12); // 12
    public static final EventMapper OptionalOfAny = new EventMapper(13); // 13
    public static final EventMapper ClientEstimationError = new EventMapper(14); // 14
    public static final EventMapper ListToObservable = new EventMapper(15); //15
    public static final EventMapper OptionalEta = new EventMapper(16); // 16
    public static final EventMapper OptionalOfTarget = new EventMapper(17); // 17
    public static final EventMapper ToHashSet = new EventMapper(18); // 18

    public static final EventMapper Instance = new EventMapper(19); // 19
    public static final EventMapper ListOfTargets = new EventMapper(20); // 20
    public static final EventMapper OptionalOfRecord = new EventMapper(21); // 21
    public static final EventMapper UnwrapOptional = new EventMapper(22); // 22
    public static final EventMapper EmptyMaybeCase = new EventMapper(23); // 23
    public static final EventMapper MaybeSwitch = new EventMapper(24); // 24
    public static final EventMapper ObservableFromList = new EventMapper(25); // 25
    public static final EventMapper ContainsEtaFlag = new EventMapper(26); // 26
    public static final EventMapper PairWithEmptyKey = new EventMapper(27); // 27
    public static final EventMapper OptionalString = new EventMapper(28); // 28
    public static final EventMapper UnwrapPair = new EventMapper(29); // 29
    /** Turns a Maybe into the Single of its Optional result (mode 24). */
    public static final EventMapper ToResult = MaybeSwitch;

    /**
     * Read once per call in apply to choose the branch; being final, an instance never changes its
     * behaviour after construction.
     */
    public final int mode;

    public EventMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object item) {

        int mode;

        switch (mode = this.mode) {
            case 0: {
                return ((CampaignsResponse) item).getMessages();
            }

            // Only message types whose enum ordinal is 0 to 3 pass, wrapped in a one-item Maybe
            // through onAssembly so assembly hooks see it; every other type yields an empty Maybe
            // after a debug log.
            case 1: {
                MessageContent s = (MessageContent) item;
                switch (EnumOrdinal.ordinal(s.getContent().getMessageType())) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        return RxJavaPlugins.onAssembly(new MaybeJust<>(s));
                    }
                    default: {
                        Logging.debug("Filtering non-displayable message");
                        return io.reactivex.Maybe.empty();
                    }
                }
            }

            // Cases 2, 3, 8 and 23 ignore their input entirely and return an already completed
            // Completable, so the error or event passed in is dropped.
            case 2: {
                Throwable throwable = (Throwable) item;
                return io.reactivex.Completable.complete();
            }

            case 3: {
                SessionEvent event = (SessionEvent) item;
                return io.reactivex.Completable.complete();
            }

            // A null list gives an empty Maybe rather than a Maybe holding null, which RxJava does
            // not allow; case 7 does the same for EntriesResponse.
            case 4: {
                ItemsResponse response = (ItemsResponse) item;
                List list = response.items;
                return list != null ? RxJavaPlugins.onAssembly(new MaybeJust<>(list))
                        : io.reactivex.Maybe.empty();
            }

            // Cases 5 and 6 ignore the signal and build a fresh event each call: an exit
            // navigation here, a logout account event in case 6.
            case 5: {
                Signal action = (Signal) item;
                return new Navigation(Navigation.Kind.EXIT);
            }

            case 6: {
                Signal action = (Signal) item;
                return new AccountEvent(AccountEvent.Type.LOGOUT_ACCOUNT);
            }

            case 7: {
                EntriesResponse response = (EntriesResponse) item;
                List list = response.items;
                return list != null ? RxJavaPlugins.onAssembly(new MaybeJust<>(list))
                        : io.reactivex.Maybe.empty();
            }

            case 8: {
                return io.reactivex.Completable.complete();
            }

            // ofNullable makes a null state value an empty Optional instead of failing.
            case 9: {
                SessionState state = (SessionState) item;
                return Optional.ofNullable(state.value);
            }

            case 10: {
                Update state = (Update) item;
                return state.value;
            }

            // The string becomes the second argument of the credentials, with null passed as the
            // first.
            case 11: {
                String message = (String) item;
                return new LoginRequest.Credentials(null, message);
            }

            // Cases 12 and 13 share this branch; Optional.of throws NullPointerException if the
            // item is null.
            case 12:
            case 13: {
                return Optional.of(item);
            }

            // The incoming throwable is discarded and replaced by a new one with a fixed message,
            // delivered as an error Maybe.
            case 14: {
                Throwable throwable = (Throwable) item;
                Throwable error = new Throwable("Client estimation has failed");
                return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.maybe.MaybeError<>(error));
            }

            case 15: {
                return io.reactivex.Observable.fromIterable((List) item);
            }

            // An empty Optional maps to 0L; an Optional holding an Estimate maps to that
            // estimate's time field.
            case 16: {
                Optional optional = (Optional) item;
                return optional.isPresent()
                        ? ((Estimate) optional.get()).time
                        : 0L;
            }

            case 17: {
                ServiceClass stop = (ServiceClass) item;
                return Optional.of(stop);
            }

            // Duplicates collapse and list order is lost, e.g. [a, b, a] becomes the set {a, b}.
            case 18: {
                List list = (List) item;
                return new HashSet<>(list);
            }

            case 19: {
                SelectionEvent action = (SelectionEvent) item;
                return Signal.INSTANCE;
            }
            // Looks up service classes for the region and the destination converted to a point; a
            // null lookup result is replaced by an empty list, so this case never returns null.
            case 20: {
                ServiceClassLookupState dest = (ServiceClassLookupState) item;
                List<ServiceClass> list =
                        ServiceClassRequestByLocation.find(dest.region, GeoUtils.toPoint(dest.destination));
                if (list != null) {
                    item = list;
                } else {
                    item = Collections.emptyList();
                }
                return item;
            }
            case 21: {
                Address address = (Address) item;
                return Optional.of(address);
            }
            // get throws NoSuchElementException when the Optional is empty, so the caller must
            // pass only present values.
            case 22: {
                return (AvailabilityMapper) ((Optional) item).get();
            }
            case 23: {
                SelectionEvent action = (SelectionEvent) item;
                return io.reactivex.Completable.complete();
            }
            // Each success is wrapped through OptionalOfAny and an empty Maybe becomes
            // Optional.empty(), so the Single always gets a value and its null default is never
            // used; only an error in the source fails it.
            case 24: {
                io.reactivex.Maybe maybe = ((io.reactivex.Maybe) item)
                        .map(OptionalOfAny)
                        .defaultIfEmpty(Optional.empty());
                return RxJavaPlugins.onAssembly(
                        new io.reactivex.internal.operators.maybe.MaybeToSingle<>(maybe, null));
            }

            case 25: {
                List list = (List) item;
                // A null list fails here with NullPointerException "source is null" before any
                // Observable is built.
                Objects.requireNonNull(list, "source is null");
                io.reactivex.Observable observable = RxJavaPlugins.onAssembly(
                        new io.reactivex.internal.operators.observable.ObservableFromIterable<>(list))
                        .map(ValueMapper.castServiceItem);
                RxFunctions predicate = RxFunctions.SAME_OPTION_KEY;
                // Items are cast to service entries, and an entry equal by key to the one before
                // it is dropped.
                return observable.distinctUntilChanged(predicate);
            }
            // Yields a Boolean telling whether the set holds this exact flag string.
            case 26: {
                return ((Set) item).contains("STATE_ETA_WITH_DRIVERS_WORKING");
            }

            // Puts the trip state as the second element of a Pair whose first element is an empty
            // string literal.
            case 27: {
                EtaTripState l = (EtaTripState) item;
                return new Pair<>("", l);
            }
            case 28: {
                String x = (String) item;
                return Optional.of(x);
            }
            // Reached by mode 29 and any other unlisted mode; returns the Pair's first element
            // cast to ServiceClass.
            default: {
                Pair pair = (Pair) item;
                return (ServiceClass) pair.first;
            }
        }
    }
}
