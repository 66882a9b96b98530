package app.presenter;

import java.util.function.BiFunction;

import app.host.PresenterHost;
import app.order.AppGraph;
import app.views.BaseFlow;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

import events.Action;
import events.Event;

import framework.LayoutDirectional;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters behind the screens. The navigation creates a presenter with its host,
 * injects it from the graph, and starts it while its screen shows; the presenter posts events to
 * its view binder and gets the user's actions from it.
 *
 * @param <V> the view binder (usually an {@link BaseFlow}) the presenter drives
 */
public abstract class BasePresenter<V> {
    public final PresenterHost host;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * getClass() names the logger after the concrete subclass.
     */
    public final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The view binder; set by {@link #inject}.
     */
    public V view;

    /**
     * Set by the navigation; closing the presenter reports to it.
     */
    public Runnable closeListener;

    /**
     * True from onStart until onStop; close also clears it through onStop.
     */
    public boolean started;

    /**
     * The key of what the presenter shows (such as an order's id), set by {@link #bind}; null
     * when the presenter shows nothing in particular.
     */
    public Object key;

    /**
     * How the screen enters; null for the default.
     */
    public LayoutDirectional.Transition transition;

    /**
     * What the presenter finished with, for whoever opened it.
     */
    public Object result;

    /**
     * Makes the events that the presenter posts from an event type and a payload; a screen may
     * set its own (see app.factory.StateFactories).
     */
    public BiFunction<Object, Object, Event> stateFactory = Event::new;

    /**
     * Told about each new state of the presenter's screen (see state.BaseState).
     */
    public final observers.StateSubscribers<state.BaseState> stateSubscribers = new observers.StateSubscribers<>();

    /**
     * Events posted before the view binder was made, in order.
     */
    private final java.util.List<Event> earlyEvents = new java.util.ArrayList<>();

    public BasePresenter(PresenterHost host) {
        this.host = host;
    }

    /**
     * Ties the presenter to the key of what it shows.
     */
    public void bind(Object key) {
        this.key = key;
    }

    /**
     * Takes the presenter's dependencies from the graph and builds its view binder.
     */
    public abstract void inject(AppGraph graph);

    /**
     * The screen shows: subscribes to the user's actions. Subclasses add their subscriptions.
     */
    public void onStart() {
        started = true;
        // Without a BaseFlow binder, early events stay queued and no user actions are read.
        if (view instanceof BaseFlow) {
            // Queued events go first, oldest first, so the binder gets them in the order they were
            // posted.
            while (!earlyEvents.isEmpty()) {
                ((BaseFlow) view).post(earlyEvents.remove(0));
            }
            // Kept in disposables, so onStop ends it; each onStart subscribes again.
            disposables.add(((BaseFlow) view).userActions().subscribe(action -> {
                // onAction runs before the stream gets the action, so the presenter reacts before
                // any stream subscriber.
                onAction((Action) action);
                userActionStream.onNext((Action) action);
            }));
        }
    }

    /**
     * The screen hides: drops the subscriptions.
     */
    public void onStop() {
        started = false;
        // clear, not dispose: the same container must take new subscriptions on the next onStart.
        disposables.clear();
    }

    public void onAction(Action action) {
    }

    /**
     * The user's actions on the screen while it shows, after {@link #onAction} took each one; for
     * presenters that build their reactions as streams.
     */
    public final io.reactivex.subjects.PublishSubject<Action> userActionStream = io.reactivex.subjects.PublishSubject.create();

    public io.reactivex.Observable<Action> actionStream() {
        return userActionStream;
    }

    /**
     * Redraws the screen from the presenter's state; the base has none of its own, since the view
     * binder's holder keeps what was posted.
     */
    public void render() {
    }

    /**
     * Sends an event to the view binder; an event posted before the binder exists (from a
     * constructor) waits and goes to it on {@link #onStart}.
     */
    public void post(Event event) {
        // Once the binder is a BaseFlow, events go straight to it, even before onStart.
        if (view instanceof BaseFlow) {
            ((BaseFlow) view).post(event);
        } else {
            // Kept until a BaseFlow binder starts; with any other binder they stay queued.
            earlyEvents.add(event);
        }
    }

    /**
     * Leaves the screen.
     */
    public void close() {
        // Subscriptions are dropped before the navigation is told, so no more actions are handled
        // once closing begins.
        onStop();
        if (closeListener != null) {
            closeListener.run();
        }
    }

    /**
     * Leaves the screen with a result for whoever opened it.
     */
    public void finish(Object result) {
        // Set before close, so the close listener can already read it.
        this.result = result;
        close();
    }

    /**
     * What a presenter opened for a choice finishes with.
     */
    public static class Result {
        /**
         * The user left the opened screen with back, choosing nothing.
         */
        public static final Result BACK = new Result();
    }

    public LayoutDirectional.Transition getTransition() {
        // Null gives RIGHT_TO_LEFT.
        return transition != null ? transition : LayoutDirectional.Transition.RIGHT_TO_LEFT;
    }

    /**
     * The texts of the presenter's screen, from its view binder's resources.
     */
    public strings.ScreenStrings screenStrings() {
        // Without a BaseFlow binder, gives a ScreenStrings made from null.
        return view instanceof BaseFlow ? ((BaseFlow) view).screenStrings() : new strings.ScreenStrings(null);
    }

    /**
     * The texts that several screens share; the same texts as {@link #screenStrings()}.
     */
    public strings.ScreenStrings commonStrings() {
        return screenStrings();
    }

    /**
     * Writes the amounts of money that the screen shows.
     */
    public format.MoneyFormatter moneyFormatter() {
        // A new formatter on every call.
        return new format.MoneyFormatter();
    }

    /**
     * Writes the dates that the screen shows, in the device's format.
     */
    public java.text.DateFormat dateFormatter() {
        // Uses the device's default locale, read on every call.
        return java.text.DateFormat.getDateInstance();
    }

    /**
     * The app state of the presenter's host.
     */
    public Object getActor() {
        // Returns the host's state typed as Object; callers cast it.
        return host.getState();
    }

    /**
     * Sends an event to the view binder; the same as {@link #post}.
     */
    public void dispatch(Event event) {
        post(event);
    }

    /**
     * Writes a trace line naming what the presenter does.
     */
    public void trace(String name) {
        logger.trace(name);
    }

    /**
     * The presenter under this one on the host's screen stack; null at the bottom or off the stack.
     */
    public BasePresenter<?> getParentPresenter() {
        if (host instanceof core.AppView) {
            java.util.List<BasePresenter<?>> stack = ((core.AppView) host).stack();
            // indexOf compares with equals; not found (-1) and the bottom (0) both give null.
            int index = stack.indexOf(this);
            // For example, with the stack [A, B, C], C's parent is B.
            return index > 0 ? stack.get(index - 1) : null;
        }
        return null;
    }

    /**
     * Told when the device's settings change (such as its time zone); nothing by default.
     */
    public void onSystemEvent(app.wiring.SystemEvent.Type type) {
    }

    /**
     * How the presenter leaves: EXIT when it closes the app's last screen.
     */
    public Mode mode = Mode.DEFAULT;

    public enum Mode {
        DEFAULT,
        EXIT,
        PICKUP_LOCATION
    }
}
