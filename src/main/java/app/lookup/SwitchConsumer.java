/*
 * Adapts many unrelated targets to RxJava's Consumer interface with one class: each constructor
 * records a target object and a fixed kind, and accept switches on that kind, casts the emitted
 * value to the type that branch expects and acts on the target. The kind never changes after
 * construction, so an instance always takes the same branch, and a value of the wrong type for
 * that branch fails with a ClassCastException. Most branches set a state string, store or forward
 * the value, or post a view event built by the target's factory. A few carry real logic: choosing
 * a pickup option, summarising payment methods, handling debug actions and picking an
 * order-cleanup routine. TimedLookupController uses the kind-0 instance to mark a finished
 * timestamp lookup.
 */
package app.lookup;

import app.address.AddressPicker;
import app.analytics.EventMapper;
import app.base.ItemState;
import app.base.ResultWrapper;
import app.tracking.ClosedOrderCleanup;
import app.compare.Equality;
import app.config.ServerConfig;
import app.contract.AddressEvent;
import app.viewstate.CouponActivationViewState;
import app.contract.EditContract;
import app.contract.ServiceDetailsContract;
import app.contract.TipsContract;
import app.controller.ContainerController;
import app.coupon.CouponEventParams;
import app.debug.DebugAction;
import app.delivery.CouponActivationPresenter;
import app.delivery.OptionsPresenter;
import app.delivery.OrderHistoryPresenter;
import app.delivery.PlaceInfoPresenter;
import app.delivery.WalletRechargePresenter;
import app.devtools.DebugActionHandler;
import app.editor.PlaceEditPresenter;
import app.editor.PlaceListPresenter;
import app.equivalence.PickupOptionEquivalence;
import events.Event;
import app.favorites.FavoritesCache;
import app.geo.RegionMatcher;
import app.handlers.CouponResultConsumer;
import common.OrderStatusChecks;
import app.input.AddressInputHandler;
import app.json.JsonUtils;
import items.ListItem;
import app.media.ServiceImage;
import app.model.ActivationStatus;
import app.model.CouponActivation;
import domain.OrderStatus;
import app.model.PayGateMethod;
import app.model.PaymentMethod;
import app.model.PaymentProvider;
import api.RegionInfo;
import app.monitor.StatusRefresher;
import app.monitor.TrackingHandler;
import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;
import model.Money;
import model.PickupOption;
import model.PickupTimestamp;
import model.Place;
import app.order.Stop;
import app.order.StopType;
import app.order.ThemeConfig;
import order.tracking.FinishedOrdersCleaner;
import app.pickup.PickupOptionsSubject;
import app.pickup.PickupTimeList;
import app.places.PlaceSelection;
import app.places.SavedPlace;
import app.wallet.validation.ItemsPresenter;
import viewmessages.OptionsMessage;
import app.presenter.ListPresenter;
import app.region.RegionViewModel;
import core.PickupRequest;
import search.DatabaseSearch;
import search.RemoteSearch;
import app.service.ServiceDetailsPresenter;
import app.status.StatusUpdater;
import app.suggestions.SuggestionsPresenter;
import app.tips.TipsConfig;
import analytics.Analytics;
import app.tracking.CompletedOrderCleanup;
import app.trip.EtaViewModel;
import trip.TripViewModel;
import common.GeoUtils;
import common.Pair;

import com.lanviren.core.log.Logger;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SwitchConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch of accept and is set only by the constructor for the target's type; a
     * value with no case of its own, such as 29, runs the default branch.
     */
    public final int kind;
    /**
     * The object the selected branch casts and acts on, so its runtime type must match what that
     * branch expects.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores the looked-up options themselves and only moves the controller to
                // the timestamps-loaded state.
                TimedLookupController quicksearchController = (TimedLookupController) this.target;
                Optional optional = (Optional) obj;
                quicksearchController.setState("STATE_TIMESTAMPS_OK");
                return;
            }
            case 1: {
                TripViewModel viewModel = (TripViewModel) this.target;
                Set states = (Set) obj;
                Objects.requireNonNull(viewModel);
                // Only a set that holds the canceled-order state triggers the callback; any other
                // set of states is ignored.
                if (states.contains("STATE_CREATE_ORDER_CANCELED")) {
                    viewModel.onOrderCanceled();
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                EtaViewModel etaViewModel = (EtaViewModel) this.target;
                Pair pair = (Pair) obj;
                // The pair is never read, so the arrival of any pair marks the ETA state as
                // loaded.
                etaViewModel.setState("STATE_ETA_WITH_DRIVERS_OK");
                return;
            }
            case 3:
                ((PickupTimeList) this.target).setItems((List) obj);
                return;
            case 4: {
                PickupOptionsSubject optionsSubject = (PickupOptionsSubject) this.target;
                Optional optional = (Optional) obj;
                Objects.requireNonNull(optionsSubject);
                // An empty Optional leaves the subject's value untouched, while a present list
                // always overwrites it, possibly with an empty Optional.
                if (optional.isPresent()) {
                    List<PickupOption> list = (List<PickupOption>) optional.get();
                    PickupOption selected = null;
                    int size = list.size();
                    // A single option is selected automatically. With two options, the current
                    // selection is kept only if an equivalent option is still in the list. Any
                    // other size clears the selection; for example, a list of three options sets
                    // the subject to an empty Optional.
                    if (size == 1) {
                        selected = list.get(0);
                    } else if (size == 2) {
                        // Reads the subject's current value as an Optional; the stored option is
                        // re-selected, not the matching list element.
                        Optional current = (Optional) optionsSubject.value;
                        if (current.isPresent()) {
                            PickupOption pickupOption = (PickupOption) current.get();
                            for (PickupOption pickupOption2 : list) {
                                if (Equality.areEqual(pickupOption, pickupOption2, PickupOptionEquivalence.INSTANCE)) {
                                    selected = pickupOption;
                                }
                            }
                        }
                    }
                    optionsSubject.setValue(Optional.ofNullable(selected));
                }
                return;
            }
            case 5: {
                RegionViewModel regionViewModel = (RegionViewModel) this.target;
                Optional optional = (Optional) obj;
                // The state is the non-empty OK state only when the target's position lies inside
                // the received region info; an empty Optional reaches the matcher as null.
                regionViewModel.updateState(RegionMatcher.contains(GeoUtils.toPoint(regionViewModel.position), (RegionInfo) optional.orElse(null)) ? "STATE_REGION_INFO_OK" : "STATE_REGION_INFO_OK_EMPTY");
                return;
            }
            case 6: {
                ItemsPresenter itemsPresenter = (ItemsPresenter) this.target;
                List list = (List) obj;
                // While the presenter is refreshing, the incoming list is dropped entirely.
                // Otherwise the map and all seven flags are rebuilt from scratch, so values from
                // an earlier list never linger.
                if (!itemsPresenter.refreshing) {
                    itemsPresenter.amounts = new HashMap();
                    itemsPresenter.isEnabled = false;
                    itemsPresenter.isVisible = false;
                    itemsPresenter.isBusy = false;
                    itemsPresenter.isSelected = false;
                    itemsPresenter.isEmpty = false;
                    itemsPresenter.isDirty = false;
                    itemsPresenter.isFinished = false;
                    // Methods are keyed by id, so a later method with a duplicate id replaces the
                    // earlier one.
                    for (PaymentMethod paymentMethod : (List<PaymentMethod>) list) {
                        itemsPresenter.amounts.put(paymentMethod.id, paymentMethod);
                        PaymentProvider payGate = PaymentProvider.PAY_GATE;
                        // Each flag latches true once any matching method has it and is not
                        // cleared later in the loop. The enabled flag is set by any PAYU method or
                        // by an enabled PAY_GATE one; the other flags look only at PAY_GATE
                        // methods, and the cast runs only after the provider check has passed.
                        if (!itemsPresenter.isEnabled && (paymentMethod.provider == PaymentProvider.PAYU || (paymentMethod.provider == payGate && ((PayGateMethod) paymentMethod).enabled))) {
                            itemsPresenter.isEnabled = true;
                        }
                        if (!itemsPresenter.isBusy && paymentMethod.provider == payGate && ((PayGateMethod) paymentMethod).busy) {
                            itemsPresenter.isBusy = true;
                        }
                        if (!itemsPresenter.isSelected && paymentMethod.provider == payGate && ((PayGateMethod) paymentMethod).selected) {
                            itemsPresenter.isSelected = true;
                        }
                        if (!itemsPresenter.isVisible && paymentMethod.provider == payGate && ((PayGateMethod) paymentMethod).visible) {
                            itemsPresenter.isVisible = true;
                        }
                        if (!itemsPresenter.isEmpty && paymentMethod.provider == payGate && ((PayGateMethod) paymentMethod).empty) {
                            itemsPresenter.isEmpty = true;
                        }
                        if (!itemsPresenter.isDirty && paymentMethod.provider == payGate && ((PayGateMethod) paymentMethod).dirty) {
                            itemsPresenter.isDirty = true;
                        }
                        if (!itemsPresenter.isFinished && paymentMethod.provider == payGate && ((PayGateMethod) paymentMethod).finished) {
                            itemsPresenter.isFinished = true;
                        }
                    }
                    return;
                }
                return;
            }
            case 7: {
                ListPresenter.ItemBinder itemBinder = (ListPresenter.ItemBinder) this.target;
                ItemState itemState = (ItemState) obj;
                Objects.requireNonNull(itemBinder);
                // Only the item carried by the state is bound; the rest of the state object is not
                // used.
                itemBinder.bind(itemState.item);
                return;
            }
            case 8: {
                AddressPicker addressPicker = (AddressPicker) this.target;
                Optional optional = (Optional) obj;
                // The pending request reference is cleared as soon as any result arrives, whether
                // or not a place was found.
                addressPicker.pendingRequest = null;
                Place place = (Place) optional.orElse(null);
                PickupTimestamp pickupTimestamp = null;
                // For an address-point stop, a found place supplies the timestamp; with no place,
                // the stop (if present) is switched to a point on the map and the default
                // timestamp is used. Other stop types always use the default timestamp.
                if (addressPicker.getStopType() == StopType.ADDRESS_POINT) {
                    if (place != null) {
                        pickupTimestamp = GeoUtils.toTimestamp(place, 1000.0F);
                    } else {
                        Stop stop = addressPicker.stop;
                        if (stop != null) {
                            stop.type = StopType.POINT_ON_MAP;
                        }
                        pickupTimestamp = addressPicker.defaultTimestamp();
                    }
                } else {
                    pickupTimestamp = addressPicker.defaultTimestamp();
                }
                // update always receives the place, which is null when the Optional was empty,
                // whatever the stop type.
                addressPicker.update(pickupTimestamp, place);
                return;
            }
            case 9: {
                CouponActivationPresenter couponPresenter = (CouponActivationPresenter) this.target;
                CouponActivation activation = (CouponActivation) obj;
                Objects.requireNonNull(couponPresenter);
                ActivationStatus status = activation.status;
                ActivationStatus succeeded = ActivationStatus.SUCCEEDED;
                // Success and failure differ only in the second constructor argument, 0 versus 1,
                // and in the analytics event name.
                CouponEventParams eventParams = status == succeeded ? new CouponEventParams(activation, 0) : new CouponEventParams(activation, 1);
                Analytics.logEvent(status == succeeded ? "Wallet_CouponActivationSuccess" : "Wallet_CouponActivationError", eventParams);
                if (activation.status == succeeded) {
                    // On success the navigator presents a result layer carrying the activated
                    // amount, and the resulting subscription is registered in the presenter's
                    // disposables through a one-element array.
                    io.reactivex.disposables.Disposable[] disposables = new io.reactivex.disposables.Disposable[1];
                    MapLayerModule navigator = couponPresenter.navigator;
                    Money amount = activation.amount;
                    ResultWrapper wrapResults = new ResultWrapper(navigator, amount);
                    LayerCallback dispatchEvent = new LayerCallback(navigator, 16);
                    disposables[0] = navigator.host.present(couponPresenter, wrapResults, dispatchEvent).flatMapCompletable(EventMapper.EmptyCompletable).subscribe(new CouponResultConsumer(couponPresenter));
                    couponPresenter.disposables.addAll(disposables);
                } else {
                    // Any status other than SUCCEEDED is posted, as it is, inside an error view
                    // state.
                    couponPresenter.post(couponPresenter.stateFactory.apply(CouponActivationViewState.Type.SHOW_ERROR, activation.status));
                }
                return;
            }
            case 10:
                ((OrderHistoryPresenter) this.target).onItemSelected((ListItem) obj);
                return;
            case 11: {
                WalletRechargePresenter rechargePresenter = (WalletRechargePresenter) this.target;
                Double tipsAmount = (Double) obj;
                Objects.requireNonNull(rechargePresenter);
                TipsContract.TipsCommand command = TipsContract.TipsCommand.SHOW_TIPS_INFO;
                // The received amount is always shown with the default tips configuration.
                TipsContract.TipsInfo tipsInfo = new TipsContract.TipsInfo(tipsAmount, TipsConfig.DEFAULT);
                Event event = rechargePresenter.stateFactory.apply(command, tipsInfo);
                rechargePresenter.post(event);
                return;
            }
            case 12: {
                PlaceInfoPresenter placeInfoPresenter = (PlaceInfoPresenter) this.target;
                Stop stop = (Stop) obj;
                // The stop is stored before both refresh calls, so they run after the selection
                // has changed.
                placeInfoPresenter.selectedStop = stop;
                placeInfoPresenter.showPlaceInfo();
                placeInfoPresenter.updateSaveState();
                return;
            }
            case 13: {
                FavoritesCache favoritesCache = (FavoritesCache) this.target;
                Collection<SavedPlace> collection = (Collection<SavedPlace>) obj;
                // The item collection is replaced by the received one and the id index is rebuilt
                // from it, so the two match; with a duplicate id, the index keeps the last saved
                // place with that id.
                favoritesCache.items = collection;
                favoritesCache.byId.clear();
                for (SavedPlace savedPlace : collection) {
                    favoritesCache.byId.put(savedPlace.id, savedPlace);
                }
                return;
            }
            case 14:
                ((io.reactivex.subjects.Subject) this.target).onNext((Optional) obj);
                return;
            case 15: {
                OptionsPresenter optionsPresenter = (OptionsPresenter) this.target;
                List selectedIds = (List) obj;
                // Every option is recomputed: those whose value is in the received list become
                // selected and all others are deselected, so an empty list clears the whole
                // selection before the options are shown.
                for (OptionsMessage.Option option : optionsPresenter.options) {
                    option.selected = selectedIds.contains(option.value);
                }
                optionsPresenter.showOptions();
                return;
            }
            case 16: {
                DebugActionHandler debugHandler = (DebugActionHandler) this.target;
                DebugAction action = (DebugAction) obj;
                Objects.requireNonNull(debugHandler);
                // Dispatches on the action type's ordinal: 0 replaces the server URLs with the
                // given array, 1 sets a single custom URL, 2 sends a log report and 3 applies a
                // theme; any other ordinal is ignored.
                int ordinal = action.type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                Object value = action.value;
                                // A theme action whose value is not a ThemeConfig does nothing;
                                // otherwise the theme is saved as JSON under themeConfig before it
                                // is applied.
                                if (value instanceof ThemeConfig) {
                                    debugHandler.app.settings.put("themeConfig", JsonUtils.toJson(value));
                                    debugHandler.app.components.themeManager.get().applyTheme((ThemeConfig) action.value);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        debugHandler.app.reporter().report("LogReport", null, "Send log report is chosen.", null);
                        return;
                    }
                    String str = (String) action.value;
                    if (str.matches("")) {
                        str = "http://" + str;
                    } else if (!str.matches("^(https?):\\/\\/(-\\.)?([^\\s\\/?\\.#-]+\\.?)+(\\/[^\\s]*)?$")) {
                        str = "https://" + str;
                    }
                    ServerConfig.getInstance().setUrls(new String[]{str});
                    debugHandler.app.setServerUrls(ServerConfig.getInstance().urls);
                    debugHandler.app.settings.put("key_custom_server_urls", str);
                    return;
                }
                // Unlike the single custom URL, a URL array set by this action is not written to
                // settings.
                ServerConfig.getInstance().setUrls((String[]) action.value);
                debugHandler.app.setServerUrls(ServerConfig.getInstance().urls);
                return;
            }
            case 17:
                ((PlaceListPresenter) this.target).showItems((List) obj);
                return;
            case 18: {
                PlaceEditPresenter placeEditPresenter = (PlaceEditPresenter) this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                // The subscription handle itself is ignored; its arrival alone turns the save
                // action off.
                EditContract.EditCommand command = EditContract.EditCommand.ENABLE_SAVE;
                Boolean bool = Boolean.FALSE;
                Event event = placeEditPresenter.eventFactory.apply(command, bool);
                placeEditPresenter.emit(event);
                return;
            }
            case 19: {
                AddressInputHandler inputHandler = (AddressInputHandler) this.target;
                Pair pair = (Pair) obj;
                Objects.requireNonNull(inputHandler);
                // Only the second element of the pair is read; the event pairs that picker with
                // the handler's current source.
                AddressPicker addressPicker = (AddressPicker) pair.second;
                inputHandler.events.accept(new AddressEvent(inputHandler.getSource(), addressPicker));
                return;
            }
            case 20: {
                ServiceDetailsPresenter detailsPresenter = (ServiceDetailsPresenter) this.target;
                ServiceImage serviceImage = (ServiceImage) obj;
                // Every received image is forwarded as a show-image event, without filtering.
                ServiceDetailsContract.ServiceDetailsCommand command = ServiceDetailsContract.ServiceDetailsCommand.SHOW_SERVICE_IMAGE;
                detailsPresenter.emit(detailsPresenter.eventFactory.apply(command, serviceImage));
                return;
            }
            case 21: {
                TrackingHandler trackingHandler = (TrackingHandler) this.target;
                PickupTimestamp pickupTimestamp = (PickupTimestamp) obj;
                // Timestamps are dropped while the order is in TRANSFERRING status and passed on
                // in every other status.
                if (trackingHandler.order.getStatus() != OrderStatus.TRANSFERRING) {
                    trackingHandler.onTimestamp(pickupTimestamp);
                    return;
                }
                return;
            }
            case 22:
                ((StatusRefresher) this.target).refresh();
                return;
            case 23: {
                ContainerController containerController = (ContainerController) this.target;
                Throwable th = (Throwable) obj;
                Logger logger = containerController.logger;
                // Only the error message is logged, prefixed by the controller's tag; the
                // throwable itself is not passed to the logger.
                logger.error(containerController.getTag() + ": Error on show child controller. " + th.getMessage());
                return;
            }
            case 24:
                ((SuggestionsPresenter) this.target).setSuggestions((List) obj);
                return;
            case 25:
                ((PlaceSelection) this.target).place = (Place) obj;
                return;
            case 26: {
                RemoteSearch remoteSearch = (RemoteSearch) this.target;
                io.reactivex.Notification notification = (io.reactivex.Notification) obj;
                // Any notification, whether a value, an error or completion, turns the remote
                // search's loading flag off.
                remoteSearch.loadingSubject.onNext(Boolean.FALSE);
                return;
            }
            case 27: {
                DatabaseSearch databaseSearch = (DatabaseSearch) this.target;
                io.reactivex.Notification notification = (io.reactivex.Notification) obj;
                // Same handling as the remote search, applied to the database search's loading
                // flag.
                databaseSearch.loadingSubject.onNext(Boolean.FALSE);
                return;
            }
            case 28: {
                StatusUpdater statusUpdater = (StatusUpdater) this.target;
                Throwable th = (Throwable) obj;
                // Unlike the container error branch, this passes the throwable itself to the
                // logger.
                statusUpdater.logger.error(th, "Update status Failed.");
                return;
            }
            case 30: {
                // A change of the trip's stops shows the presenter's stop again, once it exists.
                app.destination.presenter.AbstractDestinationPresenter presenter = (app.destination.presenter.AbstractDestinationPresenter) this.target;
                // For example, with two destinations and a current index of 2, nothing is sent,
                // because get would otherwise run past the end of the list.
                if (presenter.destinations.size() > presenter.currentIndex()) {
                    presenter.consumer.accept(new aj.UiEvent(presenter.eventType(), presenter.destinations.get(presenter.currentIndex())));
                }
                return;
            }
            default: {
                // Reached through kind 29 from the FinishedOrdersCleaner constructor, and by any
                // other kind that has no case of its own.
                FinishedOrdersCleaner finishedOrdersCleaner = (FinishedOrdersCleaner) this.target;
                PickupRequest request = (PickupRequest) obj;
                Objects.requireNonNull(finishedOrdersCleaner);
                OrderStatus status = request.status();
                // Completed orders get the completed cleanup. Other final statuses get the closed
                // cleanup unless they are canceled. Non-final and canceled statuses get none and
                // are skipped.
                Consumer cleanup = OrderStatusChecks.isCompleted(status) ? CompletedOrderCleanup.INSTANCE : (!OrderStatusChecks.isFinal(status) || OrderStatusChecks.isCanceled(status)) ? null : ClosedOrderCleanup.INSTANCE;
                if (cleanup != null) {
                    finishedOrdersCleaner.processIfNew(request, cleanup);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Each constructor fixes the branch for its target's type; the constructors are not in kind
     * order.
     */
    public SwitchConsumer(DebugActionHandler debugHandler) {
        this.kind = 16;
        this.target = debugHandler;
    }

    public SwitchConsumer(TimedLookupController quicksearchController) {
        this.kind = 0;
        this.target = quicksearchController;
    }

    public SwitchConsumer(TripViewModel viewModel) {
        this.kind = 1;
        this.target = viewModel;
    }

    public SwitchConsumer(EtaViewModel etaViewModel) {
        this.kind = 2;
        this.target = etaViewModel;
    }

    public SwitchConsumer(PickupTimeList pickupTimeList) {
        this.kind = 3;
        this.target = pickupTimeList;
    }

    public SwitchConsumer(PickupOptionsSubject optionsSubject) {
        this.kind = 4;
        this.target = optionsSubject;
    }

    public SwitchConsumer(PlaceListPresenter placeListPresenter) {
        this.kind = 17;
        this.target = placeListPresenter;
    }

    public SwitchConsumer(PlaceEditPresenter placeEditPresenter) {
        this.kind = 18;
        this.target = placeEditPresenter;
    }

    public SwitchConsumer(ContainerController containerController) {
        this.kind = 23;
        this.target = containerController;
    }

    public SwitchConsumer(AddressInputHandler inputHandler) {
        this.kind = 19;
        this.target = inputHandler;
    }

    public SwitchConsumer(RegionViewModel regionViewModel) {
        this.kind = 5;
        this.target = regionViewModel;
    }

    public SwitchConsumer(ServiceDetailsPresenter detailsPresenter) {
        this.kind = 20;
        this.target = detailsPresenter;
    }

    public SwitchConsumer(SuggestionsPresenter suggestionsPresenter) {
        this.kind = 24;
        this.target = suggestionsPresenter;
    }

    public SwitchConsumer(ItemsPresenter itemsPresenter) {
        this.kind = 6;
        this.target = itemsPresenter;
    }

    public SwitchConsumer(ListPresenter.ItemBinder itemBinder) {
        this.kind = 7;
        this.target = itemBinder;
    }

    public SwitchConsumer(io.reactivex.subjects.Subject subject) {
        this.kind = 14;
        this.target = subject;
    }

    public SwitchConsumer(RemoteSearch remoteSearch) {
        this.kind = 26;
        this.target = remoteSearch;
    }

    public SwitchConsumer(DatabaseSearch databaseSearch) {
        this.kind = 27;
        this.target = databaseSearch;
    }

    public SwitchConsumer(StatusUpdater statusUpdater) {
        this.kind = 28;
        this.target = statusUpdater;
    }

    public SwitchConsumer(PlaceSelection placeSelection) {
        this.kind = 25;
        this.target = placeSelection;
    }

    public SwitchConsumer(FavoritesCache favoritesCache) {
        this.kind = 13;
        this.target = favoritesCache;
    }

    public SwitchConsumer(StatusRefresher statusRefresher) {
        this.kind = 22;
        this.target = statusRefresher;
    }

    public SwitchConsumer(TrackingHandler trackingHandler) {
        this.kind = 21;
        this.target = trackingHandler;
    }

    public SwitchConsumer(AddressPicker addressPicker) {
        this.kind = 8;
        this.target = addressPicker;
    }

    public SwitchConsumer(CouponActivationPresenter couponPresenter) {
        this.kind = 9;
        this.target = couponPresenter;
    }

    public SwitchConsumer(OptionsPresenter optionsPresenter) {
        this.kind = 15;
        this.target = optionsPresenter;
    }

    public SwitchConsumer(OrderHistoryPresenter orderHistoryPresenter) {
        this.kind = 10;
        this.target = orderHistoryPresenter;
    }

    public SwitchConsumer(WalletRechargePresenter rechargePresenter) {
        this.kind = 11;
        this.target = rechargePresenter;
    }

    public SwitchConsumer(PlaceInfoPresenter placeInfoPresenter) {
        this.kind = 12;
        this.target = placeInfoPresenter;
    }

    public SwitchConsumer(FinishedOrdersCleaner finishedOrdersCleaner) {
        // 29 has no case of its own, so this target is handled by the default branch of accept.
        this.kind = 29;
        this.target = finishedOrdersCleaner;
    }

    public SwitchConsumer(app.destination.presenter.AbstractDestinationPresenter presenter) {
        this.kind = 30;
        this.target = presenter;
    }
}
