/*
 * Adapts many unrelated objects into one RxJava Function. Each constructor stores a source object
 * and fixes the kind, and apply switches on that kind, casts source and input to the types that
 * branch needs, and returns what the source produces. The branches cover location lookups, price
 * estimates, trip payments, item and offer saving, searches, a debug menu and mappings from UI
 * events to action objects. Many branches return Rx sources, and others return plain values. Both
 * fields are final, so one instance always runs the same branch for its whole life.
 */
package app.delivery;

import java.util.Optional;
import java.util.function.BiConsumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import entity.ActivityStatus;
import model.CardInfo;
import entity.CardRecord;
import entity.LinkEvent;
import entity.LookupParams;
import entity.PaymentRequest;
import entity.PriceEntry;
import entity.PriceItem;
import entity.PriceList;

import app.model.Document;
import model.Identifier;
import model.Money;
import model.PaymentMethod;

import app.pickup.OrderViewModel;
import app.profile.data.DocumentManager;
import app.profile.ProfileFlow;
import app.profile.ProfilePresenter;
import app.views.DebugResult;
import app.views.DebugResults;
import app.views.DispatchSupplier;
import app.views.ResolverSupplier;
import app.views.UiLogger;
import app.repository.ValueExtractor;
import app.analytics.EventMapper;
import app.analytics.NearbyResultMapper;
import app.order2.DeferredCall;
import app.order2.PickupService;
import search.AddressLookup;

public final class FunctionDispatch implements io.reactivex.functions.Function {
    /**
     * Picks the branch of apply and is set only by the constructors, each of which uses a
     * different value from 0 to 29.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that branch needs; a source of another type fails with a
     * ClassCastException.
     */
    public final Object source;

    @Override
    public final Object apply(Object input) {
        int type = kind;
        // Shared by two branches and starts at 0 on every call. The debug-menu branch uses it as
        // its loop counter, and the offer branch uses its value 0 as a false result.
        int index = 0;
        // Used only by the balance branch to remember the first amount it sees.
        Money firstMoney = null;
        switch (type) {
            case 0:
                {
                    usecase.LocationLookup target = (usecase.LocationLookup) source;
                    List list = (List) input;
                    Objects.requireNonNull(target);
                    io.reactivex.Observable result;
                    // A null or empty list gives an empty Observable, and nothing is loaded
                    // remotely.
                    if (list != null && !list.isEmpty()) {
                        List keys = app.util.ListUtils.map(list, ValueExtractor.GET_MAP_KEY);
                        HashMap map = new HashMap<>();
                        // Each pair holds a location and a list. Resolve runs on that list, and
                        // only non-null results enter the map, so a location whose list resolves
                        // to null stays among the remaining keys.
                        for (common.Pair pair : (List<common.Pair>) list) {
                            if (usecase.LocationLookup.resolve((List) pair.second) != null) {
                                map.put((domain.Location) pair.first, usecase.LocationLookup.resolve((List) pair.second));
                            }
                        }
                        Set resolvedKeys = map.keySet();
                        // This is the same list object as keys, not a copy, so removeAll also
                        // shrinks keys, and the remote load below receives only the unresolved
                        // locations. The cast requires ListUtils.map to return an ArrayList.
                        ArrayList remainingKeys = (ArrayList) keys;
                        remainingKeys.removeAll(resolvedKeys);
                        // Example: with three locations of which two resolve, one map of two
                        // entries is emitted, followed by the remote load of the third.
                        if (map.size() > 0) {
                            result = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableJust<>(map));
                        } else {
                            result = io.reactivex.Observable.empty();
                        }
                        // Keys that could not be resolved locally are loaded separately and appended.
                        if (!remainingKeys.isEmpty()) {
                            io.reactivex.Observable other = target.remote.load(keys);
                            Objects.requireNonNull(result);
                            Objects.requireNonNull(other, "other is null");
                            // Concat subscribes to the remote load only after the local map has
                            // been emitted and completed, so local results always come first.
                            result = io.reactivex.Observable.concat(result, other);
                        }
                    } else {
                        result = io.reactivex.Observable.empty();
                    }
                    return result;
                }
            case 1:
                {
                    pricing.EstimateCollector target = (pricing.EstimateCollector) source;
                    mapping.AvailabilityMapper mapper = (mapping.AvailabilityMapper) input;
                    Objects.requireNonNull(target);
                    PriceList result = new PriceList();
                    domain.Location location = target.location;
                    // Only the wallet options for the estimator's location are used, and options
                    // under other payment methods are skipped.
                    PaymentMethod wallet = PaymentMethod.WALLET;
                    Objects.requireNonNull(mapper);
                    ArrayList list = new ArrayList<>();
                    for (Map.Entry entry : util.TagChecker.entries(mapper.optionsByLocation.get(location))) {
                        if (entry.getKey() == wallet) {
                            list.addAll((Collection) entry.getValue());
                        }
                    }
                    for (PriceItem item : (ArrayList<PriceItem>) list) {
                        entity.PriceType itemType = item.priceType;
                        // Only ESTIMATED and FIXED_ESTIMATED prices are kept. For example, wallet
                        // items priced FIXED, ESTIMATED and FIXED_ESTIMATED give a list of two
                        // entries.
                        if (itemType != entity.PriceType.ESTIMATED && itemType != entity.PriceType.FIXED_ESTIMATED) {
                            continue;
                        }
                        // The display label is looked up in target.labels by the item key, and the
                        // key and value are copied as they are.
                        PriceEntry value = new PriceEntry(target.labels.get(item.key), item.key, item.value);
                        // The entries list is created lazily, so a PriceList with no matching
                        // items keeps entries null instead of holding an empty list.
                        if (result.entries == null) {
                            result.entries = new ArrayList<>();
                        }
                        result.entries.add(value);
                    }
                    return result;
                }
            case 2:
                {
                    PaymentMethodPresenter target = (PaymentMethodPresenter) source;
                    order.ItemChange change = (order.ItemChange) input;
                    // Saves the changed items against the presenter's payment arguments and
                    // returns whatever the payment service returns.
                    return target.paymentService.save(target.paymentArgs, change.items());
                }
            case 3:
                {
                    TripPaymentPresenter target = (TripPaymentPresenter) source;
                    Optional optional = (Optional) input;
                    Pattern pattern = TripPaymentPresenter.CVV_PATTERN;
                    Objects.requireNonNull(target);
                    // An empty Optional becomes a pair of nulls, so the request is sent with no
                    // card id and no card code.
                    common.Pair pair = (common.Pair) optional.orElse(new common.Pair<>(null, null));
                    Money paid = target.trip.getFinalCost();
                    Money processed = target.trip.getPaidAmount();
                    if (processed != null) {
                        // Mismatched currencies stop the payment with an IllegalArgumentException
                        // rather than subtracting amounts in different currencies.
                        if (paid.currency != processed.currency) {
                            String message = "Different currencies of processed money. (" + paid.currency + " != " + processed.currency + ")";
                            throw new IllegalArgumentException(message);
                        }
                        // The amount still due is the final cost minus what was already paid.
                        // Example: a final cost of 1500 with 400 paid gives a request for 1100.
                        // When nothing is paid yet, the full final cost is charged.
                        paid = new Money(Long.valueOf(paid.amount.longValue() - processed.amount.longValue()), paid.currency);
                    }
                    // The actor is cast to ApiService, which sends the payment.
                    api.ApiService appState = (api.ApiService) target.getActor();
                    Long tripId = target.trip.id();
                    PaymentMethod method = PaymentMethod.CREDIT_CARD;
                    Identifier cardId = (Identifier) pair.first;
                    String cardCode = (String) pair.second;
                    Objects.requireNonNull(appState);
                    PaymentRequest request = new PaymentRequest(tripId, method, paid);
                    request.cardId = cardId;
                    request.cardCode = cardCode;
                    // ignoreElement turns the payment response into a Completable, which completes
                    // or fails with the call and drops the response value.
                    return appState.pay(request).ignoreElement();
                }
            case 4:
                {
                    PersonalInfoPresenter target = (PersonalInfoPresenter) source;
                    LinkEvent event = (LinkEvent) input;
                    // Opens the link's target through the presenter's navigator.
                    return target.navigator.open(event.target);
                }
            case 5:
                {
                    OrderViewModel target = (OrderViewModel) source;
                    core.PickupRequest request = (core.PickupRequest) input;
                    routing.RouteEstimator estimator = target.routeEstimator;
                    List list = request.getStops();
                    // Prefetches route data for the request's stops before the request is passed
                    // on.
                    io.reactivex.Completable completable = estimator.api.prefetch(list);
                    io.reactivex.Observable observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableJust<>(request));
                    Objects.requireNonNull(completable);
                    Objects.requireNonNull(observable, "next is null");
                    // The request is emitted only after the prefetch completes. If the prefetch
                    // fails, the error is passed on and the request is never emitted.
                    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.mixed.CompletableAndThenObservable<>(completable, observable));
                }
            case 6:
                {
                    checkout.ItemEditViewModel target = (checkout.ItemEditViewModel) source;
                    order.ItemChange change = (order.ItemChange) input;
                    // Saves the changed items under the view model's item list id.
                    return target.itemService.save(target.itemListId, change.items());
                }
            case 7:
                {
                    sync.ItemSaver target = (sync.ItemSaver) source;
                    order.ItemChange change = (order.ItemChange) input;
                    Objects.requireNonNull(target);
                    boolean existing = change.isExisting();
                    storage.ItemStore store = target.store;
                    // Existing items are updated, and new ones are inserted into the same store.
                    return existing ? store.update(change) : store.insert(change);
                }
            case 8:
                {
                    sync.OfferSaver target = (sync.OfferSaver) source;
                    order.OfferChange change = (order.OfferChange) input;
                    Objects.requireNonNull(target);
                    // The offer must be an OfferDetails or the cast fails. Example: a limited
                    // active offer with maxUses 3 and usedCount 3 has 0 uses left, so the middle
                    // test takes index, which is 0, and the offer is saved as unavailable. A null
                    // limited or usedCount throws a NullPointerException on unboxing.
                    entity.Offer offer = (entity.OfferDetails) change.offer;
                    // Active offers with uses left and a non-empty code are saved as available.
                    return ((offer.status == ActivityStatus.ACTIVE ? 1 : 0) ^ 1) == 0
                            && (!offer.limited.booleanValue() || offer.maxUses - offer.usedCount.intValue() > 0 ? 1 : index) != 0
                            && !ce.StringUtils.isEmpty(((entity.OfferDetails) change.offer).code) ? target.store.saveAvailable(change) : target.store.saveUnavailable(change);
                }
            case 9:
                {
                    List list = (List) source;
                    // Passes each incoming map together with the captured list to
                    // MapSelector.select.
                    return sync.MapSelector.select((Map) input, list);
                }
            case 10:
                {
                    sync.NearbyLoader target = (sync.NearbyLoader) source;
                    model.PickupTimestamp pickup = (model.PickupTimestamp) input;
                    // Converts the pickup into a point and loads nearby data for it.
                    return target.api.load(common.GeoUtils.toPoint(pickup));
                }
            case 11:
                // Resolves the incoming string through the captured KeyResolver.
                return ((lookup.KeyResolver) source).resolve((String) input);
            case 12:
                {
                    DocumentManager target = (DocumentManager) source;
                    Document document = (Document) input;
                    Objects.requireNonNull(target);
                    String key = document.id;
                    app.documents.source.ProfileStore store = target.store;
                    // A document without an id is created, and one with an id is updated.
                    return key != null ? store.update(document) : store.create(document);
                }
            case 13:
                {
                    usecase.CachedLoader target = (usecase.CachedLoader) source;
                    model.CachedValue cached = (model.CachedValue) input;
                    Objects.requireNonNull(target);
                    // An expired value triggers a refresh, converted to a Maybe. Otherwise the
                    // cached value is emitted, and Maybe.just rejects a null value with a
                    // NullPointerException. A null expired flag throws on unboxing.
                    return cached.expired.booleanValue() ? ((storage.Refresher) target.refresherHolder.instance).refresh().toMaybe() : io.reactivex.Maybe.just(cached.value);
                }
            case 14:
                {
                    PickupService target = (PickupService) source;
                    model.PickupTimestamp pickup = (model.PickupTimestamp) input;
                    io.reactivex.Maybe single = target.repository.find(pickup);
                    DeferredCall call = new DeferredCall(target, pickup, 1);
                    // The repository is asked first. The DeferredCall runs only when the
                    // repository's Maybe completes empty, and only at subscription time because of
                    // SingleDefer. Either result is then mapped by EventMapper.ListOfTargets.
                    return single.switchIfEmpty(io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.SingleDefer<>(call)))
                            .map(EventMapper.ListOfTargets);
                }
            case 15:
                {
                    Collection collection = (Collection) source;
                    kotlin.Unit event = (kotlin.Unit) input;
                    // The Unit event is ignored, and the same captured collection is returned on
                    // every emission.
                    return collection;
                }
            case 16:
                {
                    domain.Location location = (domain.Location) source;
                    // Looks up the captured location in the incoming map and returns null when the
                    // map has no entry for it.
                    return (info.LocationDetails) ((Map) input).get(location);
                }
            case 17:
                {
                    search.PlaceSearch target = (search.PlaceSearch) source;
                    LookupParams params = (LookupParams) input;
                    // The API client is read from its holder on every call. The Single result
                    // becomes an Observable and is mapped by RESULT_MAPPER.
                    return ((network.ApiClient) target.apiHolder.instance).api.search(new entity.LookupRequest(params)).toObservable().map(search.PlaceSearch.RESULT_MAPPER);
                }
            case 18:
                {
                    clients.SessionStore target = (clients.SessionStore) source;
                    Collection collection = (Collection) input;
                    Objects.requireNonNull(target);
                    // The first negative amount wins; otherwise the first amount found.
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        for (Money money : ((order.AccountSummary) iterator.next()).balances) {
                            if (money.amount < 0L) {
                                return Optional.of(money);
                            }
                            if (firstMoney == null) {
                                firstMoney = money;
                            }
                        }
                    }
                    return Optional.ofNullable(firstMoney);
                }
            case 19:
                // Creates an upload for the incoming item check through the document manager API.
                return ((app.documents.DocumentManagerApi) source).createUpload((app.documents.check.ItemCheck) input);
            case 20:
                {
                    AddressLookup target = (AddressLookup) source;
                    common.Pair pair = (common.Pair) input;
                    Objects.requireNonNull(target);
                    // The pair's second value picks the search: PICKUP uses the pickup search, and
                    // every other kind uses the default search. The first value is the query
                    // string. A null second value throws a NullPointerException from equals.
                    return (((order.LocationKind) pair.second).equals(order.LocationKind.PICKUP) ? target.pickupSearch : target.defaultSearch).find((String) pair.first);
                }
            case 21:
                {
                    routing.NearbyFinder target = (routing.NearbyFinder) source;
                    model.PickupTimestamp pickup = (model.PickupTimestamp) input;
                    // The search radius is at least 30: a pickup radius of 12.5 searches 30, and
                    // 45 searches 45. An empty result becomes an empty list, so NearbyResultMapper
                    // always receives a list.
                    return target.api.findNearby(common.GeoUtils.toPoint(pickup), Math.max(pickup.radius, 30.0F)).switchIfEmpty(io.reactivex.Single.just(Collections.emptyList()))
                            .map(new NearbyResultMapper(target, pickup));
                }
            case 22:
                {
                    UiLogger target = (UiLogger) source;
                    UiLogger.Request event = (UiLogger.Request) input;
                    // Each debug request either emits one DebugResult or posts a dialog and emits
                    // nothing. Requests that arrive without a value and need one open a dialog
                    // instead of producing a result.
                    BiConsumer consumer = UiLogger.consumer;
                    Objects.requireNonNull(target);
                    framework.LayoutDirectional.ButtonStyle primary = framework.LayoutDirectional.ButtonStyle.PRIMARY;
                    // The branches depend on the order of UiEvents.Key constants: ordinals
                    // 0 to 4 are handled and any later one yields an empty Observable. Reordering
                    // the enum changes which dialog is shown.
                    int ordinal = event.action.ordinal();
                    io.reactivex.internal.operators.observable.ObservableJust just;
                    // Ordinal 0 skips every dialog and emits a result carrying the request's
                    // value, which may be null.
                    if (ordinal != 0) {
                        dialogs.DialogQueue dialogQueue;
                        app.dialog.DialogModel dialog;
                        if (ordinal != 1) {
                            // Ordinal 2 shows an info dialog and also emits a result whose value
                            // is always null.
                            if (ordinal == 2) {
                                dialogs.DialogQueue queue = target.dialogQueue;
                                db.DialogContentSupplier buttonAction = db.DialogContentSupplier.INFO_ACTION;
                                db.DialogButtonSupplier buttonText = db.DialogButtonSupplier.INFO_BUTTON_TEXT;
                                framework.LayoutDirectional.Button label = new framework.LayoutDirectional.Button(buttonText, primary);
                                app.dialog.buttons.DialogButton button = new app.dialog.buttons.DialogButton(buttonAction, label);
                                db.ServerDialogSupplier message = db.ServerDialogSupplier.INFO_MESSAGE;
                                db.DialogButtonSupplier header = db.DialogButtonSupplier.HEADER;
                                app.dialog.DialogModel infoDialog = new app.dialog.DialogModel(header, message, button, null);
                                // The queue is marked pending before the dialog is posted on its
                                // channel; the same order is kept in each dialog branch.
                                queue.pending = true;
                                queue.channel.post(infoDialog);
                                DebugResults results = target.results;
                                app.views.UiEvents.Key requestAction = event.action;
                                Objects.requireNonNull(results);
                                DebugResult debugResult = new DebugResult(requestAction, null);
                                just = new io.reactivex.internal.operators.observable.ObservableJust<>(debugResult);
                            } else {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        // Ordinal 4 throws out of apply, so RxJava delivers the
                                        // exception as an error to the stream.
                                        throw new RuntimeException("App crashed via debug-menu");
                                    }
                                    // Ordinals above 4 emit nothing.
                                    return io.reactivex.Observable.empty();
                                }
                                // Ordinal 3 without a value opens a selection dialog and emits
                                // nothing. Ordinal 3 with a value shows a value info dialog and
                                // emits a result carrying that value.
                                if (event.value == null) {
                                    ArrayList list = new ArrayList<>();
                                    db.DialogButtonSupplier content = db.DialogButtonSupplier.SELECTION_CONTENT;
                                    UiLogger.Option[] options = UiLogger.Option.values();
                                    int length = options.length;
                                    // One button is added for each UiLogger.Option, in declaration
                                    // order. Each button carries both the request and the option,
                                    // so picking one can lead to a later request with a value.
                                    for (; index < length; index++) {
                                        UiLogger.Option option = options[index];
                                        ResolverSupplier resolver = new ResolverSupplier(event, option);
                                        DispatchSupplier dispatch = new DispatchSupplier(option);
                                        framework.LayoutDirectional.Button label = new framework.LayoutDirectional.Button(dispatch, primary);
                                        list.add(new app.dialog.buttons.DialogButton(resolver, label));
                                    }
                                    dialogQueue = target.dialogQueue;
                                    db.DialogButtonSupplier header = db.DialogButtonSupplier.HEADER;
                                    // If UiLogger.Option had no constants, the list would be empty
                                    // and building the dialog would throw here.
                                    if (list.size() == 0) {
                                        throw new RuntimeException("SelectionDialog should have at least one action to select");
                                    }
                                    if (list.size() == 0) {
                                        throw new RuntimeException("SelectionDialog should have at least one action to select");
                                    }
                                    dialog = new db.SelectionDialog(header, list, null, content, null);
                                    dialogQueue.pending = true;
                                    dialogQueue.channel.post(dialog);
                                    return io.reactivex.Observable.empty();
                                }
                                dialogs.DialogQueue queue = target.dialogQueue;
                                db.DialogContentSupplier buttonAction = db.DialogContentSupplier.VALUE_INFO_ACTION;
                                db.DialogButtonSupplier buttonText = db.DialogButtonSupplier.VALUE_INFO_BUTTON_TEXT;
                                framework.LayoutDirectional.Button label = new framework.LayoutDirectional.Button(buttonText, primary);
                                app.dialog.buttons.DialogButton button = new app.dialog.buttons.DialogButton(buttonAction, label);
                                db.DialogContentSupplier message = db.DialogContentSupplier.VALUE_INFO_MESSAGE;
                                db.DialogButtonSupplier header = db.DialogButtonSupplier.HEADER;
                                app.dialog.DialogModel infoDialog = new app.dialog.DialogModel(header, message, button, null);
                                queue.pending = true;
                                queue.channel.post(infoDialog);
                                DebugResults results = target.results;
                                app.views.UiEvents.Key requestAction = event.action;
                                Object value = event.value;
                                Objects.requireNonNull(results);
                                DebugResult debugResult = new DebugResult(requestAction, value);
                                just = new io.reactivex.internal.operators.observable.ObservableJust<>(debugResult);
                            }
                        } else {
                            Object value = event.value;
                            // Ordinal 1 without a value opens an input dialog whose handler holds
                            // the original request, and emits nothing. Ordinal 1 with a value
                            // emits a result carrying it.
                            if (value == null) {
                                dialogQueue = target.dialogQueue;
                                form.InputHandler handler = new form.InputHandler(event);
                                db.ServerDialogSupplier listButtonText = db.ServerDialogSupplier.INPUT_LIST_BUTTON_TEXT;
                                ArrayList list = new ArrayList<>();
                                framework.LayoutDirectional.Button primaryLayout = new framework.LayoutDirectional.Button(listButtonText, primary);
                                db.DialogContentSupplier content = db.DialogContentSupplier.INPUT_CONTENT;
                                db.DialogButtonSupplier inputAction = db.DialogButtonSupplier.INPUT_ACTION;
                                db.ServerDialogSupplier inputButtonText = db.ServerDialogSupplier.INPUT_BUTTON_TEXT;
                                framework.LayoutDirectional.Button inputLabel = new framework.LayoutDirectional.Button(inputButtonText, primary);
                                app.dialog.buttons.DialogButton inputButton = new app.dialog.buttons.DialogButton(inputAction, inputLabel);
                                db.DialogContentSupplier listAction = db.DialogContentSupplier.INPUT_LIST_ACTION;
                                app.dialog.buttons.DialogButton listButton = new app.dialog.buttons.DialogButton(listAction, primaryLayout);
                                list.add(listButton);
                                db.DialogButtonSupplier header = db.DialogButtonSupplier.HEADER;
                                list.size();
                                list.size();
                                dialog = new db.InputDialog(header, list, inputButton, handler, listButton, "", "", content, 1, false, null);
                                dialogQueue.pending = true;
                                dialogQueue.channel.post(dialog);
                                return io.reactivex.Observable.empty();
                            }
                            DebugResults results = target.results;
                            app.views.UiEvents.Key requestAction = event.action;
                            Objects.requireNonNull(results);
                            DebugResult debugResult = new DebugResult(requestAction, value);
                            just = new io.reactivex.internal.operators.observable.ObservableJust<>(debugResult);
                        }
                    } else {
                        DebugResults results = target.results;
                        app.views.UiEvents.Key requestAction = event.action;
                        Object value = event.value;
                        Objects.requireNonNull(results);
                        DebugResult debugResult = new DebugResult(requestAction, value);
                        just = new io.reactivex.internal.operators.observable.ObservableJust<>(debugResult);
                    }
                    // Only the branches that assign just reach this point, and they emit exactly
                    // one DebugResult.
                    return io.reactivex.plugins.RxJavaPlugins.onAssembly(just);
                }
            case 23:
                {
                    comment.CommentViewModel target = (comment.CommentViewModel) source;
                    Optional optional = (Optional) input;
                    Objects.requireNonNull(target);
                    // Text longer than the limit is cut and written back to the view.
                    if (optional.isPresent()) {
                        // The normalized text is used to measure the length and to cut. When
                        // nothing is cut, the original Optional passes through unchanged, and an
                        // empty Optional or a null normalized text is returned as received.
                        String text = app.util.TextUtils.normalize((String) optional.get());
                        if (text != null) {
                            int length = text.length();
                            int maxLength = target.maxLength;
                            // Example: with maxLength 5, "abcdefg" becomes "abcde", is written
                            // into the view's text state and replaces the emitted value.
                            if (length > maxLength) {
                                String truncated = text.substring(0, maxLength);
                                ((comment.CommentView) target.view).state.text.set(truncated);
                                optional = Optional.of(truncated);
                            }
                        }
                    }
                    return optional;
                }
            case 24:
                {
                    confirm.ConfirmViewModel target = (confirm.ConfirmViewModel) source;
                    kotlin.Unit event = (kotlin.Unit) input;
                    // Delete mode maps to the DELETE action, and every other mode maps to CONFIRM.
                    actions.PickupValueKind.Action valueKind = target.mode == events.ConfirmEvent.Mode.DELETE ? actions.PickupValueKind.Action.DELETE : actions.PickupValueKind.Action.CONFIRM;
                    return new actions.PickupValueKind(valueKind);
                }
            case 25:
                {
                    ProfileFlow target = (ProfileFlow) source;
                    kotlin.Unit event = (kotlin.Unit) input;
                    actions.ProfileAction.ProfileActionType actionType = actions.ProfileAction.ProfileActionType.SUBMIT_PICKUP_DETAILS;
                    ProfilePresenter presenter = (ProfilePresenter) target.viewModel;
                    // Name and email are read from the form fields when the event arrives, not
                    // when this function is created.
                    String name = (String) presenter.nameField.getValue();
                    String email = (String) presenter.emailField.getValue();
                    aj.FormEvent.DefaultDetails details = new aj.FormEvent.DefaultDetails(name, email);
                    return new actions.ProfileAction(actionType, details);
                }
            case 26:
                {
                    payment.PaymentOptions target = (payment.PaymentOptions) source;
                    payment.PaymentOptions.Option option = (payment.PaymentOptions.Option) input;
                    Objects.requireNonNull(target);
                    // Ordinals 0 to 3 map to card, wallet, terminal and cash selection; any other
                    // ordinal throws an IllegalArgumentException naming the type.
                    int ordinal = option.type.ordinal();
                    actions.PaymentSelection result;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    String message = "Unknown payment type: " + option.type;
                                    throw new IllegalArgumentException(message);
                                }
                                actions.PaymentSelection.Type cash = actions.PaymentSelection.Type.SELECT_CASH;
                                result = new actions.PaymentSelection(cash);
                            } else {
                                actions.PaymentSelection.Type terminal = actions.PaymentSelection.Type.SELECT_TERMINAL;
                                result = new actions.PaymentSelection(terminal);
                            }
                        } else {
                            actions.PaymentSelection.Type wallet = actions.PaymentSelection.Type.SELECT_WALLET;
                            result = new actions.PaymentSelection(wallet);
                        }
                    } else {
                        // Options with ordinal 0 must be CardOption instances or this cast fails.
                        // The add-new option starts adding a card, and any other card option
                        // stores its card id as the selection.
                        payment.PaymentOptions.CardOption card = (payment.PaymentOptions.CardOption) option;
                        if (card.addNew) {
                            actions.PaymentSelection.Type addCard = actions.PaymentSelection.Type.ADD_CARD;
                            result = new actions.PaymentSelection(addCard);
                        } else {
                            actions.PaymentSelection.Type storeCard = actions.PaymentSelection.Type.STORE_SELECTED_CARD;
                            String cardId = card.cardId;
                            result = new actions.PaymentSelection(storeCard, cardId);
                        }
                    }
                    return result;
                }
            case 27:
                {
                    support.HelpViewModel target = (support.HelpViewModel) source;
                    kotlin.Unit event = (kotlin.Unit) input;
                    // An order that can still be cancelled maps to CANCEL_ORDER, and otherwise to
                    // REPORT_PROBLEM.
                    actions.OrderAction.Type action = target.canCancel ? actions.OrderAction.Type.CANCEL_ORDER : actions.OrderAction.Type.REPORT_PROBLEM;
                    return new actions.OrderAction(action);
                }
            case 28:
                {
                    cards.CardMapper target = (cards.CardMapper) source;
                    CardInfo cardInfo = (CardInfo) input;
                    Objects.requireNonNull(target);
                    String id = cardInfo.id;
                    String code = cardInfo.code;
                    // Copies the card id and code into a selection without checking either value.
                    return new order.CardSelection(id, code);
                }
            default:
                // Reached only through kind 29, since every other kind has its own branch.
                return ((cards.RecordMapper) source).apply((CardRecord) input);
        }
    }

    /**
     * Each of the thirty constructors fixes one kind from 0 to 29, with no kind repeated. Java
     * picks the overload from the argument's static type.
     */
    public FunctionDispatch(OrderViewModel source) {
        kind = 5;
        this.source = source;
    }

    public FunctionDispatch(UiLogger source) {
        kind = 22;
        this.source = source;
    }

    public FunctionDispatch(cards.CardMapper source) {
        kind = 28;
        this.source = source;
    }

    public FunctionDispatch(cards.RecordMapper source) {
        kind = 29;
        this.source = source;
    }

    public FunctionDispatch(comment.CommentViewModel source) {
        kind = 23;
        this.source = source;
    }

    public FunctionDispatch(sync.ItemSaver source) {
        kind = 7;
        this.source = source;
    }

    public FunctionDispatch(sync.OfferSaver source) {
        kind = 8;
        this.source = source;
    }

    public FunctionDispatch(sync.NearbyLoader source) {
        kind = 10;
        this.source = source;
    }

    public FunctionDispatch(DocumentManager source) {
        kind = 12;
        this.source = source;
    }

    /**
     * An argument whose static type is a List, such as an ArrayList, matches the List overload
     * below instead, because List is more specific than Collection. Only a value typed as a
     * Collection but not as a List gets kind 15.
     */
    public FunctionDispatch(Collection source) {
        kind = 15;
        this.source = source;
    }

    /**
     * Kind 9 uses the list as the selection argument for MapSelector.select, while kind 15 returns
     * the collection unchanged.
     */
    public FunctionDispatch(List source) {
        kind = 9;
        this.source = source;
    }

    public FunctionDispatch(checkout.ItemEditViewModel source) {
        kind = 6;
        this.source = source;
    }

    public FunctionDispatch(usecase.CachedLoader source) {
        kind = 13;
        this.source = source;
    }

    public FunctionDispatch(usecase.LocationLookup source) {
        kind = 0;
        this.source = source;
    }

    public FunctionDispatch(search.PlaceSearch source) {
        kind = 17;
        this.source = source;
    }

    public FunctionDispatch(clients.SessionStore source) {
        kind = 18;
        this.source = source;
    }

    public FunctionDispatch(payment.PaymentOptions source) {
        kind = 26;
        this.source = source;
    }

    public FunctionDispatch(AddressLookup source) {
        kind = 20;
        this.source = source;
    }

    public FunctionDispatch(routing.NearbyFinder source) {
        kind = 21;
        this.source = source;
    }

    public FunctionDispatch(confirm.ConfirmViewModel source) {
        kind = 24;
        this.source = source;
    }

    public FunctionDispatch(domain.Location source) {
        kind = 16;
        this.source = source;
    }

    public FunctionDispatch(PickupService source) {
        kind = 14;
        this.source = source;
    }

    public FunctionDispatch(pricing.EstimateCollector source) {
        kind = 1;
        this.source = source;
    }

    public FunctionDispatch(support.HelpViewModel source) {
        kind = 27;
        this.source = source;
    }

    public FunctionDispatch(lookup.KeyResolver source) {
        kind = 11;
        this.source = source;
    }

    public FunctionDispatch(app.documents.DocumentManagerApi source) {
        kind = 19;
        this.source = source;
    }

    public FunctionDispatch(ProfileFlow source) {
        kind = 25;
        this.source = source;
    }

    public FunctionDispatch(PaymentMethodPresenter source) {
        kind = 2;
        this.source = source;
    }

    public FunctionDispatch(TripPaymentPresenter source) {
        kind = 3;
        this.source = source;
    }

    public FunctionDispatch(PersonalInfoPresenter source) {
        kind = 4;
        this.source = source;
    }
}
