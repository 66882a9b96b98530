package app.sos.view;

import android.os.Handler;

import app.actions.SosAction;
import app.phone.PhoneActions;
import app.viewstate.SosViewState;

import emergency.EmergencyView;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the SOS screen ({@link EmergencyView}): shows the two numbers and counts the
 * seconds down once the presenter starts the timer; a tap on a number or on done goes to the
 * presenter.
 */
public class SosViewModel extends app.views.BaseFlow {
    public final Handler handler;
    public final PhoneActions phoneActions;

    /**
     * When the running countdown ends, in the handler's uptime clock; 0 while none runs.
     */
    public long countdownEnd;

    /**
     * How long the running countdown lasts in all, for its bar.
     */
    public long countdownLength;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The time left is clamped at zero, so a late tick shows 0 and an empty bar, never
            // negative values. Seconds round up: 4001 ms shows 5, 1 ms shows 1, and only 0 shows
            // 0. The bar is the percent left, e.g. 15000 of 30000 gives 50. A zero length shows 0
            // rather than dividing by zero.
            long left = Math.max(0L, countdownEnd - android.os.SystemClock.uptimeMillis());
            ((Holder) viewModel).seconds.set(String.valueOf((left + 999L) / 1000L));
            ((Holder) viewModel).progress.set(countdownLength > 0L ? (int) (left * 100L / countdownLength) : 0);
            if (left > 0L) {
                // The next tick comes within a second, or exactly when the countdown ends. The
                // tick at the end shows 0 and posts no more.
                handler.postDelayed(this, Math.min(1000L, left));
            }
        }
    };

    public SosViewModel(EventSource eventSource, Handler handler, PhoneActions phoneActions) {
        super(eventSource);
        this.handler = handler;
        this.phoneActions = phoneActions;
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // Event types must be SosViewState.Type; any other type throws on the cast.
        switch ((SosViewState.Type) event.type) {
            case SET_MAIN_NUMBER:
                holder.mainNumber.set(event.payload);
                break;
            case SET_SECONDARY_NUMBER:
                holder.secondNumber.set(event.payload);
                break;
            case START_TIMER:
                // Drops any tick still queued, so a restarted countdown never runs two tick loops
                // at once.
                handler.removeCallbacks(tick);
                // The payload must be a Long of milliseconds. Another type throws
                // ClassCastException, and null throws on unboxing.
                countdownLength = (Long) event.payload;
                // The end is on the uptime clock, the same one tick reads, so wall-clock changes
                // do not move it.
                countdownEnd = android.os.SystemClock.uptimeMillis() + countdownLength;
                // Runs the first tick now, so the full seconds show at once; that tick posts the
                // rest.
                tick.run();
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Each number tap carries the number shown when it is tapped. Done sends a cancel with no
        // payload.
        return Observable.merge(
                holder.done.events.map(click -> new SosAction(SosAction.Type.CANCEL, null)),
                holder.mainNumber.events.map(click -> new SosAction(SosAction.Type.NUMBER_TAP, holder.mainNumber.getValue())),
                holder.secondNumber.events.map(click -> new SosAction(SosAction.Type.NUMBER_TAP, holder.secondNumber.getValue())));
    }

    /**
     * The screen's properties: the two numbers, the seconds left, the countdown's bar and the done button.
     */
    public static final class Holder extends StateFactory {
        public final ButtonProperty mainNumber = new ButtonProperty((io.reactivex.functions.Function<EmergencyView, Object>) EmergencyView::getMainNumberContainer);
        public final ButtonProperty secondNumber = new ButtonProperty((io.reactivex.functions.Function<EmergencyView, Object>) EmergencyView::getSecondNumberButton);
        public final ValueProperty seconds = new ValueProperty((io.reactivex.functions.Function<EmergencyView, Object>) EmergencyView::getSecondsView);
        public final ValueProperty progress = new ValueProperty((io.reactivex.functions.Function<EmergencyView, Object>) EmergencyView::getProgressView);
        public final ButtonProperty done = new ButtonProperty((io.reactivex.functions.Function<EmergencyView, Object>) EmergencyView::getDoneButton);

        public Holder(SosViewModel binder) {
            super(binder);
        }
    }
}
