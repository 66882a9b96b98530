package app.views;

import android.content.Context;
import android.content.res.Resources;

import events.Event;
import events.EventSource;

import icons.IconSource;

import io.reactivex.Observable;

import observable.StateFactory;
import observable.ViewModelFactory;

/**
 * Base of a screen's view binder: it creates the screen's property holder, applies the
 * presenter's events to it, and turns the user's events on its properties into actions for the
 * presenter. The navigation attaches the screen's activity to it while the activity lives.
 */
public abstract class BaseFlow implements viewmodel.ViewModelFactory, binding.ViewModelFactory {
    public final EventSource eventSource;

    /**
     * The screen's property holder, made by {@link #createViewModel}.
     */
    public final StateFactory viewModel;

    /**
     * The same holder, under the name the binders read it by.
     */
    public final StateFactory presenter;

    /**
     * The app's icons, under the name the binders read them by.
     */
    public final IconSource assets = key -> icons != null ? icons.findIcon(key) : null;

    /**
     * Formats points into the lines they are shown in.
     */
    public final util.AddressFormat addressFormatter = new util.AddressFormat();

    /**
     * The attached view: the screen's activity.
     */
    public final ViewHolder viewHolder = new ViewHolder();

    /**
     * The app's icons, set by the navigation before the binder is used.
     */
    public static IconSource icons;

    /**
     * The app's remote configuration for binders that format with it, or null; set by the
     * navigation.
     */
    public Object config;

    public BaseFlow(EventSource eventSource) {
        this.eventSource = eventSource;
        // The holder exists before the subscription below, so an event delivered at once finds it;
        // createViewModel runs before subclass fields are initialized.
        this.viewModel = createViewModel();
        this.presenter = viewModel;
        // The event source is the binder's own, so the subscription lives as long as the binder.
        eventSource.events().subscribe(this::handleEvent);
    }

    /**
     * Creates the holder; a binder names it here or, with the binders' other name, in
     * {@link #createPresenter}.
     */
    public StateFactory createViewModel() {
        // The holder must also be an observable.StateFactory, or this cast throws; a binder
        // overriding neither method fails during construction.
        return (StateFactory) createPresenter();
    }

    public viewmodel.StateFactory createPresenter() {
        throw new UnsupportedOperationException(getClass().getName() + " creates no holder");
    }

    /**
     * Applies one of the presenter's events to the holder; a binder does it here or, with the first
     * commit's name, in {@link #onEvent}.
     */
    public void handleEvent(Event event) {
        // A binder overriding neither method ignores every event.
        onEvent(event);
    }

    public void onEvent(Event event) {
    }

    /**
     * The user's actions on the screen, for the presenter; a binder gives them here or, with the
     * binders' other name, in {@link #actions}.
     */
    public Observable<?> userActions() {
        // A binder overriding neither method throws when its actions are requested.
        return actions();
    }

    public Observable<?> actions() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no user actions");
    }

    public void post(Event event) {
        eventSource.post(event);
    }

    /**
     * Attaches the screen's view, or detaches it with null.
     */
    public void attach(Object view) {
        // The view is stored first, so context() and resources() already return it while the queue
        // is reset.
        viewHolder.view = view;
        viewModel.resetQueue(view);
    }

    public Context context() {
        // Null while detached or when the attached view is not a Context.
        return viewHolder.view instanceof Context ? (Context) viewHolder.view : null;
    }

    public Resources resources() {
        Context context = context();
        // Null without an attached Context.
        return context != null ? context.getResources() : null;
    }

    /**
     * The screen's texts, from the attached view's resources.
     */
    public strings.ScreenStrings screenStrings() {
        // Made anew on each call, from the resources of that moment.
        return new strings.ScreenStrings(resources());
    }

    /**
     * Holds the attached view.
     */
    public static final class ViewHolder {
        public Object view;
    }
}
