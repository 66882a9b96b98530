package core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.host.PresenterHost;
import app.order.AppGraph;
import app.presenter.BasePresenter;
import app.views.BaseFlow;

import com.lanviren.taxi.android.presentation.BaseActivity;

import io.reactivex.Maybe;
import io.reactivex.subjects.BehaviorSubject;

import ui.FlowView;

/**
 * Shows the app's screens: it keeps the stack of open presenters, starts the activity of the
 * presenter on top, and binds each activity to its presenter's view binder while it is started;
 * a presenter runs from its screen's first start until it leaves the stack.
 */
public final class AppView implements FlowView, PresenterHost<AppState, AppComponent>, presenter.PresenterHost<AppState, AppComponent>, xa.ScreenHost<yh.AppState, yh.AppActions>, Application.ActivityLifecycleCallbacks {

    /**
     * Which activity shows the screen of each presenter class.
     */
    public static final Map<Class<?>, Class<? extends Activity>> SCREENS = new HashMap<>();

    static {
        // Each presenter class maps to one activity class. Several presenters share an activity,
        // such as the waypoint editor and the select-on-map screen. presenterOf then binds the
        // topmost presenter of that activity class.
        SCREENS.put(app.registration.terms.PhoneSignInPresenter.class, com.lanviren.taxi.passenger.view.PassengerAuthActivity.class);
        SCREENS.put(app.delivery.OnboardingPresenter.class, com.lanviren.taxi.passenger.view.CustomerOnboardingActivity.class);
        SCREENS.put(app.delivery.OrderDetailsPresenter.class, com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity.class);
        SCREENS.put(overlay.TripOverlayPresenter.class, com.lanviren.taxi.passenger.view.PassengerPaymentTypeActivity.class);
        SCREENS.put(identitycode.IdentityCodePresenter.class, com.lanviren.taxi.passenger.view.PassengerIdentityCodeActivity.class);
        SCREENS.put(app.destination.presenter.RouteRequest.class, com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity.class);
        SCREENS.put(delivery.TripItemPresenter.class, com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity.class);
        SCREENS.put(app.delivery.TripPresenter.class, com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity.class);
        SCREENS.put(app.profile.ui.ProfileItemsPresenter.class, com.lanviren.taxi.passenger.view.PassengerProfileActivity.class);
        SCREENS.put(details.DetailsPresenter.class, com.lanviren.taxi.passenger.view.PassengerDocumentsActivity.class);
        SCREENS.put(deletion.DeletionPresenter.class, com.lanviren.taxi.passenger.view.PassengerProfileDeletionActivity.class);
        SCREENS.put(deletionconfirmation.DeletionConfirmationPresenter.class, com.lanviren.taxi.passenger.view.PassengerProfileDeletionConfirmationActivity.class);
        SCREENS.put(app.delivery.ImagePresenter.class, com.lanviren.taxi.passenger.view.PassengerViewImageActivity.class);
        SCREENS.put(app.delivery.PostUrlPresenter.class, com.lanviren.taxi.passenger.view.PassengerWebBrowserActivity.class);
        SCREENS.put(app.delivery.ReferralPresenter.class, com.lanviren.taxi.passenger.view.PassengerUserInfoActivity.class);
        SCREENS.put(contact.GetInTouchPresenter.class, com.lanviren.taxi.passenger.view.PassengerGetInTouchActivity.class);
        SCREENS.put(app.delivery.OrderPresenter.class, com.lanviren.taxi.passenger.view.PassengerMainActivity.class);
        SCREENS.put(app.delivery.PlacesPresenter.class, com.lanviren.taxi.passenger.view.PassengerFavouritePlacesActivity.class);
        SCREENS.put(app.delivery.CompletionPresenter.class, com.lanviren.taxi.passenger.view.PassengerEditPlaceActivity.class);
        SCREENS.put(app.delivery.DefaultDetailsPresenter.class, com.lanviren.taxi.passenger.view.PassengerPickupDetailsActivity.class);
        SCREENS.put(app.delivery.CouponActivationPresenter.class, com.lanviren.taxi.passenger.view.CustomerTopUpByCouponActivity.class);
        SCREENS.put(app.delivery.StatusPresenter.class, com.lanviren.taxi.passenger.view.CustomerTopUpStatusActivity.class);
        SCREENS.put(app.delivery.WalletPresenter.class, com.lanviren.taxi.passenger.view.CustomerWalletActivity.class);
        SCREENS.put(app.delivery.WalletRechargePresenter.class, com.lanviren.taxi.passenger.view.CustomerTopUpByCardActivity.class);
        SCREENS.put(app.delivery.TransactionFilterPresenter.class, com.lanviren.taxi.passenger.view.CustomerTransactionsActivity.class);
        SCREENS.put(app.delivery.SosPresenter.class, com.lanviren.taxi.passenger.view.PassengerEmergencyActivity.class);
        SCREENS.put(app.delivery.TripCompletePresenter.class, com.lanviren.taxi.passenger.view.PassengerTripCompleteActivity.class);
        SCREENS.put(app.delivery.TripPaymentPresenter.class, com.lanviren.taxi.passenger.view.PassengerTripPaymentActivity.class);
        SCREENS.put(app.delivery.TripsPresenter.class, com.lanviren.taxi.passenger.view.PassengerTripsActivity.class);
        SCREENS.put(app.delivery.OrderInfoPresenter.class, com.lanviren.taxi.passenger.view.PassengerTripActivity.class);
        SCREENS.put(app.delivery.CancelOrderPresenter.class, com.lanviren.taxi.passenger.view.PassengerCancelOrderActivity.class);
        SCREENS.put(app.delivery.PromoCodePresenter.class, com.lanviren.taxi.passenger.view.PassengerAddPromoActivity.class);
        SCREENS.put(app.delivery.CouponsPresenter.class, com.lanviren.taxi.passenger.view.PassengerPromosActivity.class);
        SCREENS.put(app.delivery.TripDetailsPresenter.class, com.lanviren.taxi.passenger.view.PassengerCreditCardsActivity.class);
        SCREENS.put(ej.AddCreditCardPresenter.class, com.lanviren.taxi.passenger.view.PassengerAddCreditCardActivity.class);
        SCREENS.put(app.delivery.TripStopsPresenter.class, com.lanviren.taxi.passenger.view.PassengerEditStopsActivity.class);
        SCREENS.put(app.delivery.WaypointPresenter.class, com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity.class);
        SCREENS.put(app.delivery.MapSelectPresenter.class, com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity.class);
        SCREENS.put(app.delivery.FaresPresenter.class, com.lanviren.taxi.passenger.view.PassengerFaresActivity.class);
        SCREENS.put(app.delivery.ConfirmOrderPresenter.class, com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity.class);
        SCREENS.put(app.delivery.OptionsPresenter.class, com.lanviren.taxi.passenger.view.PassengerRideOptionsActivity.class);
        SCREENS.put(app.delivery.PaymentMethodPresenter.class, com.lanviren.taxi.passenger.view.PassengerOrderCouponsActivity.class);
        SCREENS.put(app.delivery.CardSelectionPresenter.class, com.lanviren.taxi.passenger.view.PassengerCardSelectionActivity.class);
        SCREENS.put(app.delivery.OrderHistoryPresenter.class, com.lanviren.taxi.passenger.view.PassengerProductsActivity.class);
        SCREENS.put(app.delivery.TimePresenter.class, com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity.class);
    }

    /**
     * The signed-in home screen, shown when no screen is open.
     */
    public static final Class<? extends Activity> HOME = com.lanviren.taxi.passenger.view.PassengerMainActivity.class;

    /**
     * The same state the view state holds. The component that CoreModules.build sets on it is what
     * every pushed presenter is injected with.
     */
    public final AppState state;

    /**
     * The stack of open presenters, the top last.
     */
    public final BehaviorSubject<List<BasePresenter<?>>> viewState;

    /**
     * Set by attach. While it is null, no activity is started and detach does nothing.
     */
    public Application application;
    /**
     * The activity last started or resumed, cleared when it stops. Later screens are started from
     * it and sharing runs from it.
     */
    public Activity foreground;

    /**
     * The activity that last showed each presenter on the stack.
     */
    private final Map<BasePresenter<?>, Activity> activities = new HashMap<>();

    /**
     * Takes the stack subject from the view state, so every change to the stack is seen by whoever
     * else holds that subject.
     */
    public AppView(ViewState viewState) {
        this.state = viewState.state;
        this.viewState = viewState.screens;
    }

    @Override
    public void attach(Application application) {
        this.application = application;
        // Registered before the graph and the first presenter exist, so the launcher activity's
        // start can already hand over to the screen on top.
        application.registerActivityLifecycleCallbacks(this);
        // The application must be a base.BaseApp, whose platform supplies the monitor.
        app.devicedata.ConnectionStateMonitor monitor = ((base.BaseApp<?, ?>) application).platform.connectionMonitor.get();
        // The device info (context, root and emulator checks, each with its timeout) is collected
        // once at start; partner pages get it with the customer's data.
        monitor.collectDeviceInfo(entries -> {
            // A null list leaves deviceInfo as it was. For example, entries a=1 and b=2 give "a=1,
            // b=2".
            if (entries == null) return;
            StringBuilder info = new StringBuilder();
            for (protocol.DeviceInfoEntry entry : entries) {
                info.append(info.length() == 0 ? "" : ", ").append(entry.key).append('=').append(entry.value);
            }
            state.deviceInfo = info.toString();
        });
        // The device's changes reach the screens: each presenter hears of a new time zone.
        monitor.setListener(change -> {
            // Only time zone changes are passed on; other changes are dropped here.
            if (change == wiring.SystemMonitor.Change.TIMEZONE) {
                // Walks a snapshot, because push and remove always set a new list. A presenter
                // that opens or closes screens in reply does not disturb the loop.
                for (BasePresenter<?> presenter : stack()) {
                    presenter.onSystemEvent(app.wiring.SystemEvent.Type.TIMEZONE);
                }
            }
        });
        // The graph and first screen are built only once per state. A second attach with a state
        // that already has a component keeps its stack.
        if (state.component == null) {
            java.util.Currency currency = java.util.Currency.getInstance(java.util.Locale.getDefault());
            // Building the modules sets state.component, which push and the loads in showHome cast
            // and inject with. So this must come first.
            CoreModules modules = CoreModules.build(application, this, new backend.Backend(new model.Currency(currency.getCurrencyCode(), currency.getDefaultFractionDigits())));
            // A user who has not signed in starts at the phone sign-in screen.
            if (!modules.userSession.loggedIn) {
                push(new app.registration.terms.PhoneSignInPresenter(this));
            } else {
                showHome();
            }
        }
    }

    @Override
    public void detach() {
        // Only stops the activity callbacks; the stack, the state and foreground stay as they are.
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public AppState getState() {
        return state;
    }

    @Override
    public AppComponent getComponent() {
        return state.component;
    }

    public List<BasePresenter<?>> stack() {
        // Never null: before the subject has a value, the stack reads as empty.
        List<BasePresenter<?>> stack = viewState.getValue();
        return stack != null ? stack : Collections.emptyList();
    }

    public BasePresenter<?> top() {
        List<BasePresenter<?>> stack = stack();
        // Null when no presenter is open.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Opens the presenter only when the Maybe is subscribed, once per subscription. When it
     * closes, its result is passed through callback if that is an io.reactivex Function. A null
     * result, before or after the callback, completes without a value, and a throwing callback
     * ends the Maybe with its error.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <R> Maybe<R> present(BasePresenter<?> from, Supplier<?> supplier, Object callback) {
        return Maybe.create(emitter -> {
            BasePresenter<?> presenter = (BasePresenter<?>) supplier.get();
            presenter.closeListener = () -> {
                // Removed first, so the stack no longer holds the presenter when the caller gets
                // the result.
                remove(presenter);
                Object result = presenter.result;
                // A callback that is not a Function is ignored and the raw result is emitted.
                if (result != null && callback instanceof io.reactivex.functions.Function) {
                    try {
                        result = ((io.reactivex.functions.Function<Object, Object>) callback).apply(result);
                    } catch (Exception e) {
                        emitter.onError(e);
                        return;
                    }
                }
                if (result != null) {
                    emitter.onSuccess((R) result);
                } else {
                    emitter.onComplete();
                }
            };
            push(presenter);
        });
    }

    /**
     * Opens the signed-in home screen, in place of the screens open before it (such as sign-in).
     */
    public void showHome() {
        // The loads write to the state whenever the backend replies. A failure is only logged and
        // leaves the earlier value.
        loadProfile();
        loadSettings();
        loadContacts();
        // The screens open before it go with their activities, so back on the home leaves the app.
        for (BasePresenter<?> closed : stack()) {
            // Each closed presenter's activity is finished and dropped from the map, and the
            // presenter is stopped; its close listener is not called.
            Activity activity = activities.remove(closed);
            if (activity != null) {
                activity.finish();
            }
            closed.onStop();
        }
        // Emptied before the home is pushed, so the new stack holds only the home.
        viewState.onNext(new ArrayList<>());
        app.delivery.OrderPresenter home = new app.delivery.OrderPresenter(this);
        // Back on the home screen (its presenter closes in EXIT mode) leaves the app: the screen
        // goes with the system's transition, and the home starts again at the app's next start.
        home.closeListener = () -> activities.get(home).finish();
        push(home);
    }

    /**
     * Puts the signed-in user's profile from the backend in the state, for the home screen's side
     * menu and the profile screens, and announces it.
     */
    private void loadProfile() {
        // The cast needs the graph type that CoreModules.build sets.
        app.order.AppComponent component = (app.order.AppComponent) state.component;
        // Only the first user the session reports is used; the profile is asked for by that user's
        // string form.
        component.userSession().observeUser().firstElement()
                .flatMap(user -> component.coreComponent.profileApi().loadProfile(user.toString()))
                .subscribe(profile -> {
                    state.userProfile = profile;
                    state.profileChanges.onNext(profile);
                }, error -> android.util.Log.w("AppView", "The profile was not loaded", error));
    }

    /**
     * Puts the company's support contacts from the backend in the state, for the side menu's
     * contacts row and the contact us screen.
     */
    private void loadContacts() {
        ((app.order.AppComponent) state.component).coreComponent.profileApi().supportContacts()
                .subscribe(contacts -> state.contacts = contacts,
                        error -> android.util.Log.w("AppView", "The support contacts were not loaded", error));
    }

    /**
     * Puts the backend's order settings (such as the most points of a route) in the state, for
     * the order screens, and announces them.
     */
    private void loadSettings() {
        state.ordersApi.orderSettings()
                .subscribe(settings -> {
                    state.settings = settings;
                    state.policyChanges.onNext(settings);
                }, error -> android.util.Log.w("AppView", "The order settings were not loaded", error));
    }

    @Override
    public void restart(Supplier<? extends BasePresenter<?>> supplier) {
        // Replaces the whole stack with one new presenter.
        List<BasePresenter<?>> closed = stack();
        // The stack is emptied before the old presenters stop, so any that read it while stopping
        // see it empty.
        viewState.onNext(new ArrayList<>());
        for (BasePresenter<?> presenter : closed) {
            // Cleared first, so a caller waiting in present() on an old presenter is never
            // answered.
            presenter.closeListener = null;
            presenter.onStop();
        }
        BasePresenter<?> presenter = supplier.get();
        presenter.inject((AppGraph) state.component);
        List<BasePresenter<?>> stack = new ArrayList<>();
        stack.add(presenter);
        viewState.onNext(stack);
        // With no screen class or no application, only the stack changes; the hand-off in
        // onActivityStarted then shows the new top.
        Class<? extends Activity> screen = SCREENS.get(presenter.getClass());
        if (screen != null && application != null) {
            // The new screen starts a new task, so the closed screens' activities go with the old one.
            Intent intent = new Intent(application, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (foreground != null) {
                foreground.startActivity(intent);
            } else {
                application.startActivity(intent);
            }
        }
    }

    /**
     * Opens a presenter on top of the stack and shows its screen.
     */
    public void push(BasePresenter<?> presenter) {
        // Injected before it joins the stack, so observers of the stack never see a presenter
        // without its graph.
        presenter.inject((AppGraph) state.component);
        // Always a new list: the subject's earlier value is never changed in place, which keeps
        // snapshots from stack() stable.
        List<BasePresenter<?>> stack = new ArrayList<>(stack());
        stack.add(presenter);
        viewState.onNext(stack);
        show(presenter);
    }

    public void remove(BasePresenter<?> presenter) {
        List<BasePresenter<?>> stack = new ArrayList<>(stack());
        // Removes the first occurrence. A presenter not on the stack leaves it as it is but still
        // goes through the activity check below.
        stack.remove(presenter);
        viewState.onNext(stack);
        // The presenter's own activity goes, also when it is no longer in front, as when two
        // screens close one after the other.
        Activity activity = activities.remove(presenter);
        // With no activity recorded, the one in front is finished only when it is of this
        // presenter's screen class, so an unrelated screen is not closed.
        if (activity == null) {
            activity = foreground;
        }
        if (activity != null && activity.getClass() == SCREENS.get(presenter.getClass())) {
            activity.finish();
        }
    }

    private void show(BasePresenter<?> presenter) {
        Class<? extends Activity> screen = SCREENS.get(presenter.getClass());
        // With no screen in front the app is starting: its launcher screen comes and is bound, or
        // sends the user on to the screen on top.
        if (screen == null || application == null || foreground == null || foreground.getClass() == screen) {
            return;
        }
        Intent intent = new Intent(application, screen);
        if (foreground != null) {
            foreground.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The top presenter whose screen the activity is, or null.
     */
    public BasePresenter<?> presenterOf(Activity activity) {
        List<BasePresenter<?>> stack = stack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (SCREENS.get(stack.get(i).getClass()) == activity.getClass()) {
                return stack.get(i);
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onActivityStarted(Activity activity) {
        // Recorded first, so screens opened from the binding below are started from this activity.
        foreground = activity;
        BasePresenter<?> presenter = presenterOf(activity);
        if (presenter == null) {
            // A screen that is not on the stack, such as the launcher of a signed-in user, hands
            // over to the screen on top.
            BasePresenter<?> top = top();
            // An empty stack hands over to the home screen.
            Class<? extends Activity> screen = top != null ? SCREENS.get(top.getClass()) : HOME;
            // Hands over only from activities that show some presenter; others stay. The check
            // against its own class keeps an activity from relaunching itself.
            if (screen != null && screen != activity.getClass() && SCREENS.containsValue(activity.getClass())) {
                activity.startActivity(new Intent(activity, screen));
                activity.finish();
            }
            return;
        }
        // Kept for remove and showHome to finish; a later activity of the same presenter replaces
        // it.
        activities.put(presenter, activity);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).callback = new framework.LayoutDirectional.Callback<Object>() {
                @Override
                public void onBack() {
                    if (presenter instanceof app.delivery.OrderPresenter) {
                        // Back on the home screen is its presenter's own back action.
                        presenter.onAction(new actions.LocationPolicyAction(actions.LocationPolicyAction.Kind.BACK));
                    } else {
                        presenter.close();
                    }
                }

                @Override
                public void onFinish(Object result) {
                    // A result from the screen finishes the presenter with it.
                    presenter.finish(result);
                }
            };
        }
        if (presenter.view instanceof BaseFlow) {
            ((BaseFlow) presenter.view).attach(activity);
        }
        // A presenter starts once, when its screen first shows, and stops when it leaves the
        // stack: a screen that comes back keeps what it was waiting for, such as the result of a
        // screen it opened.
        if (!presenter.started) {
            presenter.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BasePresenter<?> presenter = presenterOf(activity);
        if (presenter != null) {
            // Unbinds the view so the presenter's commands no longer reach a stopped screen.
            if (presenter.view instanceof BaseFlow) {
                ((BaseFlow) presenter.view).attach(null);
            }
        }
        // Cleared only while it is still this activity, since the next activity's start comes
        // before this stop.
        if (foreground == activity) {
            foreground = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set again on resume, as when coming back to an activity whose start came before
        // another's stop.
        foreground = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops every entry that points at the destroyed activity, so it is not finished again
        // through the map.
        activities.values().remove(activity);
    }
}
