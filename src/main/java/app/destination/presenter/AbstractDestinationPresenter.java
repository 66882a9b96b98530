/*
 * Base for presenters that edit one stop of the trip's stop list. The constructor shows the stop
 * at currentIndex() through the UI consumer when that stop exists, then subscribes to the model's
 * state updates through a filter and a switch consumer built on this presenter. stop() ends that
 * subscription and whatever subclasses add to disposables in start().
 */
package app.destination.presenter;

import aj.UiEvent;

import app.lookup.SwitchConsumer;

import trip.TripViewModel;
import cg.ViewModelMapper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.function.Consumer;

import route.ItemHolder;
import route.StopRepository;

public abstract class AbstractDestinationPresenter implements Presenter {

    public final Consumer<UiEvent> consumer;
    public final TripViewModel model;
    public final StopRepository destinations;

    public final Disposable subscription;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AbstractDestinationPresenter(Consumer<UiEvent> consumer, TripViewModel model) {
        this.consumer = consumer;
        this.model = model;
        this.destinations = model.stops;
        // currentIndex() and eventType() are subclass overrides that run before subclass fields
        // are initialized, so they may rely only on fields set above.
        if (destinations.size() > currentIndex()) {
            ItemHolder value = destinations.get(currentIndex());
            consumer.accept(new UiEvent(eventType(), value));
        }
        subscription = model.stateUpdates
                .filter(new ViewModelMapper(this))
                .subscribe(new SwitchConsumer(this));
    }

    @Override
    public void stop() {
        if (subscription != null) subscription.dispose();
        // clear() rather than dispose() keeps the container usable, so start() may add
        // subscriptions again after stop().
        disposables.clear();
    }

    /**
     * False when the list has no entry at currentIndex(); otherwise true only when that stop has a
     * point.
     */
    public boolean hasResolvedLocation() {
        return destinations.size() > currentIndex()
                && ((model.Stop) destinations.get(currentIndex()).item).point != null;
    }
}
