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
 * presenter on top, and binds each activity to its presenter's view binder while it is started.
 */
public final class AppView implements FlowView, PresenterHost<AppState, AppComponent>, Application.ActivityLifecycleCallbacks {

    /**
     * Which activity shows the screen of each presenter class.
     */
    public static final Map<Class<?>, Class<? extends Activity>> SCREENS = new HashMap<>();

    static {
        SCREENS.put(app.registration.terms.PhoneSignInPresenter.class, com.lanviren.taxi.passenger.view.PassengerAuthActivity.class);
        SCREENS.put(app.delivery.OnboardingPresenter.class, com.lanviren.taxi.passenger.view.CustomerOnboardingActivity.class);
        SCREENS.put(identitycode.IdentityCodePresenter.class, com.lanviren.taxi.passenger.view.PassengerIdentityCodeActivity.class);
        SCREENS.put(app.delivery.FaresPresenter.class, com.lanviren.taxi.passenger.view.PassengerFaresActivity.class);
        SCREENS.put(app.delivery.ConfirmOrderPresenter.class, com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity.class);
    }

    /**
     * The signed-in home screen, shown when no screen is open.
     */
    public static final Class<? extends Activity> HOME = com.lanviren.taxi.passenger.view.PassengerMainActivity.class;

    public final AppState state;

    /**
     * The stack of open presenters, the top last.
     */
    public final BehaviorSubject<List<BasePresenter<?>>> viewState;

    public Application application;
    public Activity foreground;

    public AppView(ViewState viewState) {
        this.state = viewState.state;
        this.viewState = viewState.screens;
    }

    @Override
    public void attach(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // The device's changes reach the screens: each presenter hears of a new time zone.
        ((base.BaseApp<?, ?>) application).platform.connectionMonitor.get().setListener(change -> {
            if (change == wiring.SystemMonitor.Change.TIMEZONE) {
                for (BasePresenter<?> presenter : stack()) {
                    presenter.onSystemEvent(app.wiring.SystemEvent.Type.TIMEZONE);
                }
            }
        });
        if (state.component == null) {
            java.util.Currency currency = java.util.Currency.getInstance(java.util.Locale.getDefault());
            CoreModules modules = CoreModules.build(application, this, new backend.Backend(new model.Currency(currency.getCurrencyCode(), currency.getDefaultFractionDigits())));
            // A user who has not signed in starts at the phone sign-in screen.
            if (!modules.userSession.loggedIn) {
                push(new app.registration.terms.PhoneSignInPresenter(this));
            }
        }
    }

    @Override
    public void detach() {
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
        List<BasePresenter<?>> stack = viewState.getValue();
        return stack != null ? stack : Collections.emptyList();
    }

    public BasePresenter<?> top() {
        List<BasePresenter<?>> stack = stack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Maybe<R> present(BasePresenter<?> from, Supplier<?> supplier, Object callback) {
        return Maybe.create(emitter -> {
            BasePresenter<?> presenter = (BasePresenter<?>) supplier.get();
            presenter.closeListener = () -> {
                remove(presenter);
                Object result = presenter.result;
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
     * Opens a presenter on top of the stack and shows its screen.
     */
    public void push(BasePresenter<?> presenter) {
        presenter.inject((AppGraph) state.component);
        List<BasePresenter<?>> stack = new ArrayList<>(stack());
        stack.add(presenter);
        viewState.onNext(stack);
        show(presenter);
    }

    public void remove(BasePresenter<?> presenter) {
        List<BasePresenter<?>> stack = new ArrayList<>(stack());
        stack.remove(presenter);
        viewState.onNext(stack);
        Activity activity = foreground;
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
        foreground = activity;
        BasePresenter<?> presenter = presenterOf(activity);
        if (presenter == null) {
            // A screen that is not on the stack, such as the launcher of a signed-in user, hands
            // over to the screen on top.
            BasePresenter<?> top = top();
            Class<? extends Activity> screen = top != null ? SCREENS.get(top.getClass()) : HOME;
            if (screen != null && screen != activity.getClass() && SCREENS.containsValue(activity.getClass())) {
                activity.startActivity(new Intent(activity, screen));
                activity.finish();
            }
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).callback = (framework.LayoutDirectional.Callback) presenter::close;
        }
        if (presenter.view instanceof BaseFlow) {
            ((BaseFlow) presenter.view).attach(activity);
        }
        presenter.onStart();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BasePresenter<?> presenter = presenterOf(activity);
        if (presenter != null) {
            presenter.onStop();
            if (presenter.view instanceof BaseFlow) {
                ((BaseFlow) presenter.view).attach(null);
            }
        }
        if (foreground == activity) {
            foreground = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }
}
