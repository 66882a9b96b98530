/*
 * Runs an SOS countdown screen. The constructor posts the main and secondary numbers and a 5000 ms
 * timer, then schedules SosTimeout on the handler with the same delay. Cancelling, a manual call
 * and onStop each remove that scheduled runnable; a manual call also dials the tapped number and
 * closes the screen. Repeated taps are filtered through lastTapTime. inject builds the view model
 * separately and checks each dependency for null.
 */
package app.delivery;

import app.actions.SosAction;
import app.config.AppConfig;
import app.config.FeedbackType;
import app.order.AppComponent;
import app.order.AppGraph;
import framework.LayoutDirectional;
import android.os.Handler;
import app.phone.PhoneActions;
import app.presenter.BasePresenter;
import app.sos.SosTimeout;
import app.sos.view.SosViewModel;
import app.host.PresenterHost;
import analytics.Analytics;
import events.Action;
import events.EventSource;
import app.viewstate.SosViewState;

public class SosPresenter
        extends BasePresenter<SosViewModel>
{
    public final PhoneActions sosService;

    public final Handler handler;

    /**
     * Time of the last accepted tap in milliseconds; 0 means none yet, so the first tap is always
     * accepted.
     */
    public long lastTapTime;

    public final Runnable timeoutRunnable;


    public SosPresenter(
            PresenterHost host,
            String mainNumber, String secondaryNumber)
    {
        super(host);
        // The constructor reads its services directly from the host's component instead of waiting
        // for inject.
        core.CoreComponent services = ((AppComponent) host.getComponent()).coreComponent;
        this.post(new SosViewState(
                SosViewState.Type.SET_MAIN_NUMBER, mainNumber));
        this.post(new SosViewState(
                SosViewState.Type.SET_SECONDARY_NUMBER, secondaryNumber));

        this.post(new SosViewState(
                SosViewState.Type.START_TIMER, 5000L));

        this.sosService = services.phoneActions();

        this.timeoutRunnable = new SosTimeout(this, mainNumber);

        this.handler = services.handler();

        // Uses the same 5000 ms as the START_TIMER state posted above, so changing one needs the
        // other changed too.
        this.handler.postDelayed(
                this.timeoutRunnable, 5000L);
    }

    @Override
    public LayoutDirectional.Transition getTransition()
    {
        return LayoutDirectional.Transition.FADE;
    }

    @Override
    public void onAction(Action action)
    {
        SosAction sosAction = (SosAction) action;

        switch (((SosAction.Type) sosAction.type).ordinal())
        {
            case 0:
            {

                Analytics.logEvent("Trip_SOSCancel");

                // The runnable is removed before closing, so the timeout cannot run after a
                // cancel.
                this.handler.removeCallbacks(this.timeoutRunnable);

                this.close();
            }
            break;

            case 1:
            {
                // Example: a tap at 10000 is accepted and stored. A tap at 11500 is ignored
                // because 1500 <= 2000, and the stored time stays 10000. A tap at 12100 is
                // accepted because 2100 > 2000.
                long now = System.currentTimeMillis();

                boolean finish = true;

                // taps within two seconds of the last accepted one are ignored
                if (this.lastTapTime != 0 &&
                        now - this.lastTapTime <= 2000)
                {
                    finish = false;
                } else
                {
                    this.lastTapTime = now;
                }

                if (finish)
                {
                    AppConfig.play(FeedbackType.CLICK);

                    String number = (String) sosAction.payload;

                    // The scheduled timeout is removed before dialing, so it cannot run once this
                    // call is placed.
                    this.handler.removeCallbacks(this.timeoutRunnable);

                    this.sosService.callNumber(number);

                    this.close();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        this.handler.removeCallbacks(
                this.timeoutRunnable);
    }

    @Override
    public void inject(AppGraph graph)
    {
        AppComponent component = (AppComponent) graph;

        EventSource eventSource = component.coreComponent.eventSource();

        if (eventSource == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        Handler handler = component.coreComponent.handler();

        if (handler == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        PhoneActions phoneActions = component.coreComponent.phoneActions();

        if (phoneActions == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        this.view = new SosViewModel(eventSource, handler, phoneActions);
    }
}
