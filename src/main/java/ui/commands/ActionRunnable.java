/*
 * One Action class serving many presenters and caches, run when an Rx operation ends. Each
 * constructor records its target together with a kind from 0 to 31, and run() casts the target
 * back according to kind and applies that kind's step. Most steps drop a pending-request
 * reference, hide progress by posting a view state, or empty a cache and notify its listeners.
 * Because the cast in run() trusts kind, the two final fields must stay paired exactly as each
 * constructor sets them.
 */
package ui.commands;

import analytics.Analytics;

import ai.MapCache;
import ai.PagedCache;
import ai.ValueCache;

import aj.DetailsViewState;
import aj.PlacesEvent;
import app.viewstate.StopsViewState;

import di.EditController;

import app.wallet.validation.InputPresenter;

import io.reactivex.functions.Action;

import java.util.Optional;

import java.util.Objects;
import java.util.regex.Pattern;

import app.presenter.BasePresenter;

import zd.EntryKey;

import app.delivery.CommentPresenter;
import app.delivery.InputFormPresenter;
import app.delivery.OrderActionsPresenter;
import app.delivery.OrderInfoPresenter;
import app.delivery.PaymentPresenter;
import app.delivery.PlacesPresenter;
import app.delivery.TripStopsPresenter;

/** Completion action that resets or updates its target, selected by {@code kind}. */
public final class ActionRunnable implements Action {

    /**
     * Fixed by the constructor used; one value from 0 to 31 per target type.
     */
    public final int kind;

    /**
     * Held as Object; run() casts it to the type matching kind, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * The parameter type alone decides the kind, so overload resolution at the call site picks the
     * step that run() will take.
     */
    public ActionRunnable(MessagePresenter messagePresenter) {
        this.kind = 0;
        this.target = messagePresenter;
    }

    public ActionRunnable(InputPresenter inputPresenter) {
        this.kind = 1;
        this.target = inputPresenter;
    }

    /**
     * Nested tasks get their own kinds: kind 2 acts on the task and then on its outer
     * InputPresenter, unlike kind 1.
     */
    public ActionRunnable(InputPresenter.SubmitTask submitTask) {
        this.kind = 2;
        this.target = submitTask;
    }

    public ActionRunnable(jg.LookupPresenter lookupPresenter) {
        this.kind = 3;
        this.target = lookupPresenter;
    }

    public ActionRunnable(tg.RoutePointPresenter routePointPresenter) {
        this.kind = 4;
        this.target = routePointPresenter;
    }

    public ActionRunnable(tg.DestinationPresenter destinationPresenter) {
        this.kind = 5;
        this.target = destinationPresenter;
    }

    public ActionRunnable(app.delivery.OrderStatusPresenter orderStatusPresenter) {
        this.kind = 6;
        this.target =  orderStatusPresenter;
    }

    public ActionRunnable(app.delivery.TripDetailsPresenter tripDetailsPresenter) {
        this.kind = 7;
        this.target = tripDetailsPresenter;
    }

    public ActionRunnable(PaymentPresenter paymentPresenter) {
        this.kind = 8;
        this.target =  paymentPresenter;
    }

    public ActionRunnable(OrderInfoPresenter orderInfoPresenter) {
        this.kind = 9;
        this.target =  orderInfoPresenter;
    }

    public ActionRunnable(TripStopsPresenter stopsPresenter) {
        this.kind = 10;
        this.target =  stopsPresenter;
    }

    public ActionRunnable(PlacesPresenter placesPresenter) {
        this.kind = 11;
        this.target =  placesPresenter;
    }

    public ActionRunnable(OrderActionsPresenter orderActionsPresenter) {
        this.kind = 12;
        this.target = orderActionsPresenter;
    }

    public ActionRunnable(InputFormPresenter inputFormPresenter) {
        this.kind = 13;
        this.target = inputFormPresenter;
    }

    public ActionRunnable(CommentPresenter commentPresenter) {
        this.kind = 14;
        this.target = commentPresenter;
    }

    public ActionRunnable(app.pickup.OrderDetailsPresenter orderDetailsPresenter) {
        this.kind = 15;
        this.target = orderDetailsPresenter;
    }

    /**
     * Kind 16 updates the outer OrderDetailsPresenter before finishing this task, unlike kind 15,
     * which works on the presenter itself.
     */
    public ActionRunnable(app.pickup.OrderDetailsPresenter.OrderTask orderTask) {
        this.kind = 16;
        this.target = orderTask;
    }

    public ActionRunnable(ch.Loader loader) {
        this.kind = 17;
        this.target =  loader;
    }

    public ActionRunnable(ch.DetailsPresenter detailsPresenter) {
        this.kind = 18;
        this.target =  detailsPresenter;
    }

    public ActionRunnable(dh.EditPresenter editPresenter) {
        this.kind = 19;
        this.target =  editPresenter;
    }

    public ActionRunnable(app.destination.presenter.CallPresenter callPresenter) {
        this.kind = 20;
        this.target =  callPresenter;
    }

    public ActionRunnable(app.wallet.menu.WalletPresenter walletOnboardingPresenter) {
        this.kind = 21;
        this.target = walletOnboardingPresenter;
    }

    public ActionRunnable(ai.ListCache listCache) {
        this.kind = 22;
        this.target =  listCache;
    }

    public ActionRunnable(ai.SetCache setCache) {
        this.kind = 23;
        this.target =  setCache;
    }

    public ActionRunnable(MapCache mapCache) {
        this.kind = 24;
        this.target =  mapCache;
    }

    public ActionRunnable(PagedCache pagedCache) {
        this.kind = 25;
        this.target =  pagedCache;
    }

    public ActionRunnable(ai.KeyedCache keyedCache) {
        this.kind = 26;
        this.target = keyedCache;
    }

    public ActionRunnable(ValueCache valueCache) {
        this.kind = 27;
        this.target = valueCache;
    }

    public ActionRunnable(di.DialogPresenter dialogPresenter) {
        this.kind = 28;
        this.target =  dialogPresenter;
    }

    public ActionRunnable(ei.SlidePresenter slidePresenter) {
        this.kind = 29;
        this.target =  slidePresenter;
    }

    public ActionRunnable(app.delivery.TransactionFilterPresenter transactionFilterPresenter) {
        this.kind = 30;
        this.target = transactionFilterPresenter;
    }

    public ActionRunnable(app.delivery.PromoCodePresenter promoCodePresenter) {
        this.kind = 31;
        this.target = promoCodePresenter;
    }

    @Override
    public final void run() {
        // Kind 29 is the one kind without its own label and reaches default; kind 0 leaves the
        // switch and clears the MessagePresenter after it.
        switch (this.kind) {
            case 31: {
                // The promo code request ended: it is no longer pending.
                ((app.delivery.PromoCodePresenter)this.target).subscription = null;
                return;
            }
            case 30: {
                // The page of transactions is loaded: the progress hides.
                app.delivery.TransactionFilterPresenter presenter = (app.delivery.TransactionFilterPresenter)this.target;
                presenter.post(presenter.stateFactory.apply(app.viewstate.TransactionsViewState.Type.SHOW_PROGRESS, Boolean.FALSE));
                return;
            }
            default: {
                // Kind 29: the cast assumes the presenter's screen is an ei.SlideScreen; any other
                // screen throws ClassCastException before progress hides.
                ei.SlidePresenter slidePresenter = (ei.SlidePresenter)this.target;
                ((ei.SlideScreen)slidePresenter.screen).direction = framework.LayoutDirectional.Transition.LEFT_TO_RIGHT;
                slidePresenter.getView().hideProgress();
                return;
            }
            // Kind 28 drops the finished request, hides progress, then dismisses the dialog, in
            // that order.
            case 28: {
                di.DialogPresenter dialog = (di.DialogPresenter)this.target;
                dialog.pending = null;
                dialog.getView().hideProgress();
                dialog.dismiss();
                return;
            }
            case 27: {
                ValueCache valueCache = (ValueCache)this.target;
                valueCache.items.clear();
                // Emitted after clearing, so subscribers receive the emptied collection.
                valueCache.updates.onNext(valueCache.items.values());
                return;
            }
            case 26: {
                ai.KeyedCache keyedCache = (ai.KeyedCache)this.target;
                // Keys are announced before the map is emptied, so a subscriber handling a removal
                // still finds its entry; clearing first would leave nothing to announce.
                for (EntryKey key : keyedCache.entries.keySet()) {
                    keyedCache.removals.onNext(key);
                }
                keyedCache.entries.clear();
                return;
            }
            case 25: {
                PagedCache pagedCache = (PagedCache)this.target;
                pagedCache.items.clear();
                // The count is reset together with the items, so both agree by the time
                // notifyChanged() runs.
                pagedCache.count = 0;
                pagedCache.notifyChanged();
                return;
            }
            // Cases 24, 23 and 22 each empty their items first and then notify, so listeners read
            // the emptied state.
            case 24: {
                MapCache mapCache = (MapCache)this.target;
                mapCache.items.clear();
                mapCache.notifyChanged();
                return;
            }
            case 23: {
                ai.SetCache setCache = (ai.SetCache)this.target;
                setCache.items.clear();
                setCache.notifyChanged();
                return;
            }
            case 22: {
                ai.ListCache listCache = (ai.ListCache)this.target;
                listCache.items.clear();
                listCache.notifyChanged();
                return;
            }
            case 21: {
                app.wallet.menu.WalletPresenter presenter = (app.wallet.menu.WalletPresenter)this.target;
                Objects.requireNonNull(presenter);
                int screen = yg.WalletScreens.ONBOARDING;
                Analytics.logEvent("Wallet_Onboarding");
                // The onboarding flag is stored as the string "true" through String.valueOf, not
                // as a boolean value.
                presenter.cardSource.preferences.putString("ONBOARDING_WALLET_KEY", String.valueOf(true));
                return;
            }
            case 20: {
                ((app.destination.presenter.CallPresenter)this.target).enabled = false;
                return;
            }
            case 19: {
                dh.EditPresenter editPresenter = (dh.EditPresenter)this.target;
                aj.EditViewState.Property property = aj.EditViewState.Property.ENABLE_SAVE;
                Boolean value = Boolean.TRUE;
                editPresenter.post(editPresenter.stateFactory.apply(property, value));
                // Save is re-enabled first, so with invalid input it stays enabled and the editor
                // stays open; only valid input closes the outer controller.
                if (editPresenter.validator.isValid(editPresenter.input, false)) {
                    mb.Controller controller = ((EditController.Editor)editPresenter).outer;
                    Objects.requireNonNull(controller);
                    controller.close();
                }
                return;
            }
            // Kind 18 drops the pending request, then posts SHOW_PROGRESS false to hide the
            // progress.
            case 18: {
                ch.DetailsPresenter detailsPresenter = (ch.DetailsPresenter)this.target;
                detailsPresenter.pending = null;
                DetailsViewState.Property property = DetailsViewState.Property.SHOW_PROGRESS;
                Boolean value = Boolean.FALSE;
                detailsPresenter.post(detailsPresenter.stateFactory.apply(property, value));
                return;
            }
            // Kind 17 starts another load as soon as the previous operation completes.
            case 17: {
                ch.Loader loader = (ch.Loader)this.target;
                loader.load();
                return;
            }
            // The outer presenter's action state is set to false before the task finishes.
            case 16: {
                app.pickup.OrderDetailsPresenter.OrderTask orderTask = (app.pickup.OrderDetailsPresenter.OrderTask)this.target;
                app.pickup.OrderDetailsPresenter.updateActionState(orderTask.outer, false);
                orderTask.finish();
                return;
            }
            case 15: {
                app.pickup.OrderDetailsPresenter presenter = (app.pickup.OrderDetailsPresenter)this.target;
                if (util.TagChecker.containsAny(presenter.order, gg.OrderErrorTags.CREATE_ORDER)) {
                    // This UnknownError is built and handed to the reporter, not thrown; the
                    // message lists the order's tags.
                    presenter.errorReporter.report(new UnknownError("Order details error on create order command. Tags:\n " + xg.OrderFormatter.describeTags(presenter.order)));
                } else {
                    // Without a CREATE_ORDER error tag, the order counts as created and the holder
                    // is set to Optional.of(true).
                    app.region.ValueHolder<Optional<Boolean>> created = presenter.viewModel.created;
                    Optional optional = Optional.of(Boolean.TRUE);
                    ((dg.MutableValueHolder)created).set(optional);
                }
                return;
            }
            case 14: {
                ((CommentPresenter)this.target).setProcessing(false);
                return;
            }
            // Kinds 14 and 13 both end the processing state of their input presenters.
            case 13: {
                InputFormPresenter inputFormPresenter = (InputFormPresenter)this.target;
                Pattern pattern = InputFormPresenter.INPUT_PATTERN;
                inputFormPresenter.setProcessing(false);
                return;
            }
            case 12: {
                OrderActionsPresenter orderActionsPresenter = (OrderActionsPresenter)this.target;
                // Cleared before updateDeleteAllowed() runs, so that call sees null rather than
                // the earlier value.
                orderActionsPresenter.deleteOrderAllowed = null;
                orderActionsPresenter.updateDeleteAllowed();
                return;
            }
            // Kinds 11 and 10 post a swipe-demo event once the operation completes.
            case 11: {
                ((PlacesPresenter)this.target).post(new PlacesEvent(PlacesEvent.Kind.SHOW_PLACES_SWIPE_DEMO));
                return;
            }
            case 10: {
                ((TripStopsPresenter)this.target).post(new StopsViewState(StopsViewState.Type.SHOW_STOPS_SWIPE_DEMO));
                return;
            }
            case 9: {
                OrderInfoPresenter orderInfoPresenter = (OrderInfoPresenter)this.target;
                // The cancel request ended: clears it so that progress hides and cancel can be
                // tried again.
                orderInfoPresenter.progressSubscription = null;
                orderInfoPresenter.updateProgress();
                return;
            }
            // Kind 8 hides the payment progress with a fresh view state.
            case 8: {
                ((PaymentPresenter)this.target).post(new aj.PaymentViewState(aj.PaymentViewState.Property.SHOW_PROGRESS, Boolean.FALSE));
                return;
            }
            case 7: {
                BasePresenter presenter = (app.delivery.TripDetailsPresenter)this.target;
                commands.TripDetailsCommand.Type property = commands.TripDetailsCommand.Type.SHOW_PROGRESS;
                Boolean value = Boolean.FALSE;
                // The state factory's result is cast to events.Event before posting; a factory
                // returning another type throws ClassCastException.
                presenter.post((events.Event)presenter.stateFactory.apply(property, value));
                return;
            }
            // Kind 6 reactivates the order status presenter after the operation ends.
            case 6: {
                app.delivery.OrderStatusPresenter orderStatusPresenter = (app.delivery.OrderStatusPresenter)this.target;
                orderStatusPresenter.activate();
                return;
            }
            // Cases 5, 4 and 3 only drop the finished request's reference.
            case 5: {
                ((tg.DestinationPresenter)this.target).pending = null;
                return;
            }
            case 4: {
                ((tg.RoutePointPresenter)this.target).pending = null;
                return;
            }
            case 3: {
                ((jg.LookupPresenter)this.target).pending = null;
                return;
            }
            // The task's own reference is cleared before its outer presenter leaves the
            // in-progress state.
            case 2: {
                InputPresenter.SubmitTask submitTask = (InputPresenter.SubmitTask)this.target;
                submitTask.pending = null;
                submitTask.outer.setInProgress(false);
                return;
            }
            // Kind 1 only detaches the presenter's listener.
            case 1: {
                ((InputPresenter)this.target).listener = null;
                return;
            }
            // Kind 0 has no statements of its own and runs the line after the switch.
            case 0:
        }
        ((MessagePresenter)this.target).pending = null;
    }
}
