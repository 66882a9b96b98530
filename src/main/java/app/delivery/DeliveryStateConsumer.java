/*
 * Reacts to the values of many RxJava streams on behalf of an OrderPresenter, one consumer
 * instance per stream. The int type fixed at construction selects the branch in accept, and every
 * branch works through fields and methods of the shared presenter. Most branches turn a value into
 * an OrderViewAction event and dispatch it, while the others only store state. Some branches
 * depend on earlier ones: branch 3 fills presenter.routeSubscriptions with the url, method,
 * externalBrowser flag and source that branch 15 later reads to open the delivery page. Branch 12
 * stores the preorderRequest that branch 5 checks.
 */
package app.delivery;

import java.util.Optional;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import aj.OrderViewAction;
import core.PickupRequest;
import yh.ActiveOrder;
import enums.EnumOrdinal;
import events.Event;
import funcs.WalletFunctions;
import location.LocationAccess;
import model.Contact;
import model.Money;
import model.PickupTimestamp;
import zd.Restriction;
import model.WalletSource;
import options.RouteOption;
import partner.CustomerData;
import partner.CustomerDataHelper;
import oh.RouteState;
import sh.RouteHandler;
import app.model.UserProfile;
import route.ItemHolder;
import route.StopList;
import common.Pair;
import url.UrlParser;
import util.CollectionUtils;
import util.StringChecks;
import wallet.WalletDebt;
import webbrowser.WebItem;

public final class DeliveryStateConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept. Any value outside 0 to 16 falls to the default branch, which
     * casts obj to a location response.
     */
    public final int type;
    public final OrderPresenter presenter;

    public DeliveryStateConsumer(OrderPresenter orderPresenter, int type) {
        this.type = type;
        this.presenter = orderPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // Used by both branch 0 and the default branch.
        OrderViewAction.Type kind = OrderViewAction.Type.REQUEST_LOCATION_SERVICES;
        switch (type) {
            case 0: {
                LocationAccess.Response update = (LocationAccess.Response) obj;
                // Branch 0 dispatches only while locationRequested is false and then sets it, so
                // later responses on this branch are dropped. The default branch dispatches every
                // response.
                if (!presenter.locationRequested) {
                    presenter.dispatch(presenter.stateFactory.apply(kind, update));
                    presenter.locationRequested = true;
                }
                return;
            }
            case 1: {
                // The side menu subject gets FALSE here and TRUE in branch 12.
                presenter.sideMenuSubject.onNext(Boolean.FALSE);
                presenter.updateSideMenu();
                return;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                presenter.isPreorder = bool;
                OrderViewAction.Type kind2 = OrderViewAction.Type.SET_ONLY_PREORDERS;
                presenter.dispatch(presenter.stateFactory.apply(kind2, bool));
                return;
            }
            case 3: {
                Pair pair = (Pair) obj;
                // pair.first is the list of route option entries. orEmpty lets a null list run no
                // iterations, in which case link and source stay null.
                Iterator it = CollectionUtils.orEmpty((List) pair.first).iterator();
                String link = null;
                WalletSource source = null;
                // the first option with a link decides the delivery target
                while (it.hasNext()) {
                    RouteOption.Entry entry = (RouteOption.Entry) it.next();
                    if (StringChecks.isNotEmpty(entry.name)) {
                        link = entry.name;
                        source = entry.value;
                        break;
                    }
                }
                // Captured before the fields change, so ENABLE_DELIVERY_ORDERS is dispatched only
                // when isEnabled flips.
                boolean wasEnabled = presenter.routeSubscriptions.isEnabled();
                RouteState deliveryConfig = presenter.routeSubscriptions;
                deliveryConfig.timestamp = (PickupTimestamp) pair.second;
                deliveryConfig.value = source;
                int indexOf;
                String baseUrl;
                // Only the part before the first "?" becomes the url, so a link "/pay?method=GET"
                // stores "/pay". Branch 15 appends its own query to that url.
                if (StringChecks.isNotEmpty(link) && (indexOf = link.indexOf("?")) >= 0) {
                    baseUrl = link.substring(0, indexOf);
                } else {
                    // With no entry found, link is null and the url becomes null too.
                    baseUrl = link;
                }
                deliveryConfig.url = baseUrl;
                try {
                    HashMap<String, String> map = (HashMap) UrlParser.parse(link);
                    String externalBrowser = map.get("externalBrowser");
                    if (StringChecks.isNotEmpty(externalBrowser)) {
                        // The flag is true only when the parameter reads "true" in any letter
                        // case, so "TRUE" counts and "yes" does not.
                        deliveryConfig.externalBrowser = StringChecks.equals(externalBrowser.toLowerCase(), "true");
                    } else {
                        deliveryConfig.externalBrowser = false;
                    }
                    String method = map.get("method");
                    if (StringChecks.isNotEmpty(method) && StringChecks.equals(method.toUpperCase(), "GET")) {
                        // A GET method in any letter case gives 2. A missing or other method gives
                        // 1.
                        deliveryConfig.method = 2;
                    } else {
                        deliveryConfig.method = 1;
                    }
                } catch (UnsupportedEncodingException e) {
                    // On an encoding failure the url and value keep what was set above, and the
                    // flag and method fall back to false and 1.
                    deliveryConfig.logger.warn(e, "Error on encode delivery parameters.");
                    deliveryConfig.externalBrowser = false;
                    deliveryConfig.method = 1;
                }
                if (presenter.routeSubscriptions.isEnabled() != wasEnabled) {
                    presenter.dispatch(new OrderViewAction(OrderViewAction.Type.ENABLE_DELIVERY_ORDERS,
                            presenter.routeSubscriptions.isEnabled()));
                }
                return;
            }
            case 4: {
                Optional optional = (Optional) obj;
                // An empty optional clears restrictedProfile to null.
                presenter.restrictedProfile = (Restriction) optional.orElse(null);
                return;
            }
            case 5: {
                Boolean bool = (Boolean) obj;
                ActiveOrder request;
                // A dispatch needs three things: a true value, a stored preorderRequest (set by
                // branch 12) and a request that isFuture. The date and time are read from that
                // request.
                if (bool && (request = presenter.preorderRequest) != null && request.isFuture()) {
                    OrderViewAction.Type kind3 = OrderViewAction.Type.NOTIFY_FUTURE_ORDER_CREATED;
                    OrderViewAction.Payload payload = new OrderViewAction.Payload(
                            presenter.preorderRequest.getDate(), presenter.preorderRequest.getTime());
                    presenter.dispatch(presenter.stateFactory.apply(kind3, payload));
                }
                return;
            }
            case 6:
                presenter.refreshOrders();
                return;
            case 7:
                // Stored without any dispatch.
                presenter.dropoffOptions = (List) obj;
                return;
            case 8: {
                List list = (List) obj;
                presenter.dispatch(presenter.stateFactory.apply(
                        OrderViewAction.Type.SHOW_RECENT_PLACES, list));
                return;
            }
            case 9:
                presenter.reload();
                return;
            case 10: {
                Pair pair = (Pair) obj;
                Optional balance = (Optional) pair.first;
                Event event;
                // pair.second is read only when no balance is present. It then decides the payload
                // of the top-up event.
                if (balance.isPresent()) {
                    event = presenter.stateFactory.apply(
                            OrderViewAction.Type.SHOW_WALLET_BALANCE, balance.get());
                } else {
                    boolean booleanValue = (Boolean) pair.second;
                    event = presenter.stateFactory.apply(
                            OrderViewAction.Type.SHOW_WALLET_TOP_UP, Boolean.valueOf(booleanValue));
                }
                presenter.dispatch(event);
                return;
            }
            case 11: {
                Optional optional = (Optional) obj;
                // Set to the mapped source, or null when the optional is empty.
                presenter.selectedOrder = (WalletSource) optional.map(WalletFunctions.SOURCE).orElse(null);
                OrderViewAction.Type kind4 = OrderViewAction.Type.SHOW_WALLET_DEBT;
                Money debt = null;
                WalletDebt walletDebt = (WalletDebt) optional.orElse(null);
                if (walletDebt != null) {
                    // The first negative amount is the debt. Entries 500, -200 and -50 dispatch
                    // -200. With no negative entry or an empty optional, null is dispatched.
                    for (Money money : walletDebt.entries) {
                        if (money.amount < 0L) {
                            debt = money;
                            break;
                        }
                    }
                }
                presenter.dispatch(presenter.stateFactory.apply(kind4, debt));
                return;
            }
            case 12:
                presenter.preorderRequest = (PickupRequest) obj;
                presenter.sideMenuSubject.onNext(Boolean.TRUE);
                return;
            case 13: {
                StopList stops = presenter.routeStack;
                int size = stops.size();
                int i = 0;
                // Only stops that show a relative address are re-notified, and only with the
                // RelativeAddressLine change.
                while (i < size) {
                    ItemHolder holder = stops.get(i);
                    if (holder.showsRelativeAddress()) {
                        stops.notifyChanged(i, holder, StopList.Change.RelativeAddressLine);
                    }
                    i++;
                }
                return;
            }
            case 14: {
                PickupTimestamp timestamp = (PickupTimestamp) obj;
                presenter.pendingRoute = timestamp;
                RouteHandler controller = presenter.routeHandler;
                // The requested timestamp is always stored. select gets it only while the
                // controller is active and gets null otherwise, and the refresh follows in both
                // cases.
                controller.requestedTimestamp = timestamp;
                PickupTimestamp pickupTimestamp = null;
                if (controller.isActive()) {
                    pickupTimestamp = timestamp;
                }
                controller.select(pickupTimestamp);
                controller.refresh(true, true);
                return;
            }
            case 15: {
                Pair pair = (Pair) obj;
                UserProfile profile = presenter.getModel().userProfile;
                Contact contact = (Contact) pair.first;
                String env = (String) pair.second;
                // Ordinal 0 sends the customer data as a request body, and ordinal 1 appends it to
                // the url as a query. Any other ordinal returns without opening anything.
                int method = EnumOrdinal.ordinal(presenter.routeSubscriptions.method);
                WebItem request;
                if (method != 0) {
                    if (method != 1) {
                        return;
                    }
                    String url = presenter.routeSubscriptions.url;
                    CustomerData data = CustomerDataHelper.build(presenter.routeSubscriptions.value,
                            presenter.getModel().deviceInfo, contact, profile, env);
                    // Builds "<encoded key>=<payload>". With the url "/pay" the full url becomes
                    // "/pay?<encoded key>=<payload>".
                    String query = data.encode("customerData") + "=" + data.payload.toString();
                    String fullUrl = url + "?" + query;
                    // An external-browser config leaves through a dispatched action, so
                    // openDeliveryPage is skipped.
                    if (presenter.routeSubscriptions.externalBrowser) {
                        presenter.dispatch(new OrderViewAction(OrderViewAction.Type.OPEN_EXTERNAL_BROWSER, fullUrl));
                        return;
                    }
                    request = new WebItem(fullUrl, null);
                } else {
                    // The external-browser flag is only logged here. The page still opens in-app
                    // with the body.
                    if (presenter.routeSubscriptions.externalBrowser) {
                        presenter.logger.warn(new IllegalArgumentException(
                                "Unsupported delivery config: POST in external browser"));
                    }
                    CustomerData data = CustomerDataHelper.build(presenter.routeSubscriptions.value,
                            presenter.getModel().deviceInfo, contact, profile, env);
                    // getBytes with no argument uses the platform default charset.
                    byte[] bytes = (data.encode("customerData") + "=" + data.payload.toString()).getBytes();
                    request = new WebItem(presenter.routeSubscriptions.url, bytes);
                }
                presenter.openDeliveryPage(request);
                return;
            }
            case 16:
                presenter.logger.error((Throwable) obj, "Error on create delivery order");
                return;
            default: {
                // Reached for every type above 16, and for negative types.
                LocationAccess.Response update = (LocationAccess.Response) obj;
                presenter.dispatch(presenter.stateFactory.apply(kind, update));
                return;
            }
        }
    }
}
