/*
 * Runs a single-page onboarding screen. onStart posts a SET_ONBOARDING_INFO state listing the
 * pages, and an EXIT action closes the screen. The constructor sets the onboarding state factory
 * that onStart depends on. inject builds the view model from the event source and handler and
 * throws if either is null.
 */
package app.delivery;

import java.util.LinkedList;

import app.actions.OnboardingAction;
import app.order.AppComponent;
import app.order.AppGraph;
import app.factory.StateFactories;
import app.onboarding.OnboardingViewModel;
import android.os.Handler;
import app.presenter.BasePresenter;
import core.AppState;
import app.host.PresenterHost;
import events.Action;
import events.EventSource;
import app.viewstate.OnboardingViewState;

public class OnboardingPresenter
	extends BasePresenter<OnboardingViewModel>
{
    @Override
    public void onStart()
    {
        super.onStart();

        // The page list is built anew on every start and holds one entry, SAFETY.
        LinkedList<OnboardingViewState.Info.Page> infos = new LinkedList<>();
        OnboardingViewState.Info.Page safety = OnboardingViewState.Info.Page.SAFETY;
        infos.add(safety);
        OnboardingViewState.Type setInfoEvent = OnboardingViewState.Type.SET_ONBOARDING_INFO;
        OnboardingViewState.Info viewData = new OnboardingViewState.Info(infos);
        this.post(this.stateFactory.apply(setInfoEvent, viewData));
    }

    @Override
    public void onAction(Action action)
	{
		OnboardingAction onboardingAction = (OnboardingAction) action;
		// Action types other than EXIT are ignored.
		if (onboardingAction.type == OnboardingAction.Type.EXIT)
		{
			this.close();
		}
	}

    @Override
    public void inject(AppGraph graph)
    {
        AppComponent component = (AppComponent) graph;

        EventSource eventSource = component.coreComponent.eventSource();

        if (eventSource == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        // Both dependencies are checked before the view model is created, so a null never reaches
        // it.
        Handler handler = component.coreComponent.handler();

        if (handler == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        this.view = new OnboardingViewModel(eventSource, handler);
    }

	public OnboardingPresenter(PresenterHost<AppState, core.AppComponent> store)
	{
		super(store);
		this.stateFactory = StateFactories.ONBOARDING;
	}
}
