package app.onboarding;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;

import app.actions.OnboardingAction;
import app.viewstate.OnboardingViewState;
import app.views.BaseFlow;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import observable.ObservableProperty;
import observable.StateFactory;

import onboarding.OnboardingView;

/**
 * Binds the onboarding screen: it shows the pages the presenter sets one at a time, moves with
 * the next and previous buttons, keeps the story line on the current page, and asks to leave
 * after the last page.
 */
public class OnboardingViewModel extends BaseFlow {
    public final Handler handler;
    public final List<OnboardingViewState.Info.Page> pages = new ArrayList<>();
    public int current;
    public final PublishSubject<Object> exits = PublishSubject.create();
    public ObservableProperty<?, ?>.Property nextButton;
    public ObservableProperty<?, ?>.Property previousButton;

    public OnboardingViewModel(EventSource eventSource, Handler handler) {
        super(eventSource);
        this.handler = handler;
        // The function looks up the button on the attached view and casts it, so the view must be
        // an OnboardingView.
        nextButton = viewModel.new ButtonProperty((java.util.function.Function<Object, Object>) view -> ((OnboardingView) view).getNextButton());
        previousButton = viewModel.new ButtonProperty((java.util.function.Function<Object, Object>) view -> ((OnboardingView) view).getPreviousButton());
        // Clicks move one page from current. showPage ignores -1 and turns one past the last page
        // into an exit.
        nextButton.clicks().subscribe(click -> showPage(current + 1));
        previousButton.clicks().subscribe(click -> showPage(current - 1));
    }

    @Override
    public StateFactory createViewModel() {
        return new StateFactory(this);
    }

    @Override
    public void handleEvent(Event event) {
        if (event.type == OnboardingViewState.Type.SET_ONBOARDING_INFO) {
            // Replaces the pages rather than appending to them, then starts over at the first
            // page.
            pages.clear();
            pages.addAll(((OnboardingViewState.Info) event.payload).pages);
            // With no pages this returns without changing current and without sending an exit.
            showPage(0);
        }
    }

    @Override
    public void attach(Object view) {
        super.attach(view);
        // Draws the story line for the page chosen before the view was attached.
        render();
    }

    /**
     * Shows the page at the index; past the last page the user leaves, before the first nothing
     * happens.
     */
    public void showPage(int index) {
        if (index < 0) {
            return;
        }
        // Past the last page means leaving, but only when there are pages; with none, the index is
        // dropped. E.g. with 3 pages, next on index 2 sends 3.
        if (index >= pages.size()) {
            if (!pages.isEmpty()) {
                exits.onNext(index);
            }
            return;
        }
        // current changes only for an index inside the page list.
        current = index;
        // Previous is hidden on the first page; next is never hidden here, as past the last page
        // it leads out.
        previousButton.setVisible(index > 0);
        render();
    }

    /**
     * Puts the story line on the current page, posted to the UI thread.
     */
    public void render() {
        Object view = viewHolder.view;
        if (!(view instanceof OnboardingView) || pages.isEmpty()) {
            return;
        }
        OnboardingView onboardingView = (OnboardingView) view;
        // Taken now, so the posted task draws this step even if current changes before the task
        // runs.
        int step = current;
        // The view is touched only on the handler's thread.
        handler.post(() -> {
            onboardingView.setStoryLineStepsCount(pages.size());
            onboardingView.setStoryLineProgress(step, 1f);
        });
    }

    @Override
    public Observable<OnboardingAction> userActions() {
        // Each exit carries the index one past the last page, which equals the page count.
        return exits.map(index -> new OnboardingAction(OnboardingAction.Type.EXIT, index));
    }
}
