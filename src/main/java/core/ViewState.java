package core;

import java.util.ArrayList;
import java.util.List;

import app.presenter.BasePresenter;

import io.reactivex.subjects.BehaviorSubject;

/**
 * What the app shows: the stack of open screens' presenters, the top last, in its state.
 */
public final class ViewState {
    public final AppState state;
    /**
     * Starts with an empty list, so a subscriber gets a value at once, even before any screen is
     * open.
     */
    public final BehaviorSubject<List<BasePresenter<?>>> screens = BehaviorSubject.createDefault(new ArrayList<>());

    public ViewState(AppState state) {
        this.state = state;
    }
}
