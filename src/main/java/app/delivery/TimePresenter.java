/*
 * Runs a time-picker screen that keeps the selected time inside bounds from TimeLimits and passes
 * it to the caller's listener when booked. onStart sets the time to the clock's initial time plus
 * five minutes, rounded, and then publishes the bounds, time, timezone hint and button states. It
 * then starts a Ticker that re-derives the bounds at each minute boundary on the UI thread
 * handler. setTime and updateToggles dispatch SET_TIME, ENABLE_BOOK and ENABLE_RESET only when a
 * value changes, and onStop removes the pending Ticker callback.
 */
package app.delivery;

import java.util.function.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.actions.TimeAction;
import app.booking.BookingClock;
import app.booking.LocationClock;
import app.booking.TimeLimits;
import app.order.AppComponent;
import app.di.Component;
import app.events.TimeEvent;
import app.host.PresenterHost;
import app.mvp.ActionFactories;
import app.navigation.Transitions;
import app.screen.BasePresenter;
import app.settings.Settings;
import core.AppState;
import app.time.TimeScreenView;
import app.timezone.TimeZones;
import app.ui.ViewContext;
import app.ui.ViewEvent;
import app.util.TimeUtils;

public class TimePresenter extends BasePresenter<TimeScreenView> {

    public final BookingClock timeSource;
    public final Consumer<Long> timeListener;
    public final TimeLimits timeLimits;
    public final Ticker ticker;

    /**
     * Milliseconds; set to 0 when the view supplies a time outside the limits, which then turns
     * booking off through updateToggles.
     */
    public long selectedTime;
    /**
     * Device offset taken at construction or at the last TIMEZONE setting change, and compared
     * with the clock's zone offset to decide on the local-time hint.
     */
    public long timezoneOffset;

    /**
     * True only after a valid time was passed to the listener, which makes the screen leave with
     * RIGHT_TO_LEFT.
     */
    public boolean timeSet;

    /**
     * Last dispatched states of the book and reset buttons; both start false, and updateToggles
     * flips them only on a change so the same action is not sent twice.
     */
    public boolean bookEnabled;
    public boolean resetEnabled;

    public TimePresenter(PresenterHost<AppState, ?> host, BookingClock timeSource,
            Consumer<Long> timeListener) {
        super(host);
        this.timeSource = timeSource;
        this.timeListener = timeListener;
        this.timeLimits = new TimeLimits(timeSource);
        this.timezoneOffset = TimeZones.currentOffset();
        this.ticker = new Ticker();

        actionFactory = ActionFactories.DEFAULT;
    }

    @Override
    public void inject(Component component) {
        ViewContext viewContext = ((AppComponent) component).coreComponent.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        view = new TimeScreenView(viewContext);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The stored states are sent first, so the view matches the fields that updateToggles
        // compares against.
        dispatch(actionFactory.apply(TimeAction.Type.ENABLE_BOOK, bookEnabled));
        dispatch(actionFactory.apply(TimeAction.Type.ENABLE_RESET, resetEnabled));
        // The start is five minutes after the clock's initial time, passed through
        // TimeLimits.round before the bounds can clamp it.
        selectedTime = TimeLimits.round(timeSource.initialTime() + TimeUnit.MINUTES.toMillis(5));

        // Bounds are applied before SET_TIME, so a start time outside them is clamped first; the
        // setTime inside updateBounds may already dispatch the clamped value, and the next line
        // sends it again.
        updateBounds();
        dispatch(actionFactory.apply(TimeAction.Type.SET_TIME, selectedTime));
        updateTimezoneHint();
        updateToggles();

        ticker.run();
    }

    @Override
    public void onStop() {
        disposables.clear();
        // Removing the posted Ticker stops it from rescheduling itself after the screen stops.
        uiThread.handler().removeCallbacks(ticker);
    }

    @Override
    public Transitions.Direction getDirection() {
        return timeSet ? Transitions.Direction.RIGHT_TO_LEFT : direction;
    }

    @Override
    public void onEvent(ViewEvent event) {
        TimeEvent action = (TimeEvent) event;
        // Branches on the event type's ordinal: 1 books, 0 exits, 2 takes a time from the view and
        // 3 resets; other ordinals are ignored.
        switch (((TimeEvent.Type) action.type).ordinal()) {
            case 1:
                // Booking goes ahead only for a time inside the limits; otherwise the event does
                // nothing and the screen stays open.
                if (timeLimits.isValid(selectedTime)) {
                    timeListener.accept(selectedTime);
                    timeSet = true;
                    onTimeSelectionDone(true);
                }
                break;
            case 0:
                closeMode = CloseMode.EXIT;
                timeSet = false;
                onTimeSelectionDone(false);
                break;
            case 2:
                selectedTime = (long) action.payload;
                // Assigned directly rather than through setTime, so no SET_TIME is dispatched back
                // to the view that sent it.
                if (!timeLimits.isValid(selectedTime)) {
                    selectedTime = 0;
                }
                updateToggles();
                break;
            case 3:
                // Resets to the clock's reference time plus five minutes, rounded, which is the
                // same value that updateToggles treats as the reset target.
                setTime(TimeLimits.round(timeSource.referenceTime() + TimeUnit.MINUTES.toMillis(5)));
                break;
        }
    }

    public void onTimeSelectionDone(boolean set) {
        close();
    }

    @Override
    public void onSettingChanged(Settings.Key setting) {
        if (setting == Settings.Key.TIMEZONE) {
            timezoneOffset = TimeZones.currentOffset();
            // The selected time is converted into the new offset and then passed through
            // updateBounds, so the converted time is clamped again.
            setTime(TimeUtils.toZone(selectedTime, timezoneOffset));
            updateBounds();
            updateTimezoneHint();
        }
    }

    public final void setTime(long time) {
        if (selectedTime != time) {
            selectedTime = time;
            dispatch(actionFactory.apply(TimeAction.Type.SET_TIME, selectedTime));

            updateToggles();
        }
    }

    public final void updateToggles() {
        // Dispatches only when validity differs from the last state sent; for example, a time that
        // becomes invalid turns bookEnabled from true to false once.
        if (bookEnabled != timeLimits.isValid(selectedTime)) {
            bookEnabled = !bookEnabled;
            dispatch(actionFactory.apply(TimeAction.Type.ENABLE_BOOK, bookEnabled));
        }

        // Reset is disabled exactly when the selection equals the reset target, so equal flags
        // mean the shown state is stale and must be flipped and sent.
        boolean nextReset = selectedTime == TimeLimits
                .round(timeSource.referenceTime() + TimeUnit.MINUTES.toMillis(5));
        if (resetEnabled == nextReset) {
            resetEnabled = !nextReset;
            dispatch(actionFactory.apply(TimeAction.Type.ENABLE_RESET, resetEnabled));
        }
    }

    public final void updateTimezoneHint() {
        if (timeSource instanceof LocationClock) {
            if (timezoneOffset != timeSource.zoneOffset()) {
                dispatch(actionFactory.apply(TimeAction.Type.SET_LOCAL_TIME_HINT, timeSource.localTimeHint()));
            }
        }
    }

    public final void updateBounds() {
        // Both bounds are recomputed from the current clock time on every call, so they move
        // forward as time passes and a selection that falls below the new minimum is pushed up to
        // it.
        long min = TimeLimits.round(
                timeLimits.clock.currentTime() + timeLimits.minOffset);
        long max = TimeLimits.round(
                timeLimits.clock.currentTime() + TimeLimits.maxOffset);
        TimeAction.Bounds bounds = new TimeAction.Bounds(min, max);

        dispatch(actionFactory.apply(TimeAction.Type.SET_TIME_BOUNDS, bounds));

        if (TimeLimits.round(selectedTime) < min) {
            setTime(min);
        } else if (TimeLimits.round(selectedTime) > max) {
            setTime(max);
        }
    }

    public class Ticker implements Runnable {

        @Override
        public void run() {
            updateBounds();

            // Runs again at the start of the next minute
            long delay = 1000 * 60 - timeSource.currentTime() % (1000 * 60);
            uiThread.handler().postDelayed(this, delay);
        }
    }
}
