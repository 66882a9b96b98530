/*
 * Backs the pickup time screen by exposing a wheel time picker, a book button, a local time hint
 * line and a reset button through the PickupTimeScreen interface, whose callback type ties it to a
 * Controller. The constructor only registers Lazy initializers, and each accessor creates its
 * wrapper from a view id on first use and returns the cached instance afterwards. onCreate sets
 * the pickup_time layout through ScreenLayouts, so the accessors should be used only after it.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.widget.WheelTimePicker;

import app.modal.ToolbarActivity;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.TimePickerContract;
import controller.Controller;
import core.AppComponent;
import core.AppState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pickuptime.PickupTimeScreen;
import screen.ScreenLayouts;
import views.AddressLineView;
import views.ButtonView;

public final class PassengerPickupTimeActivity extends ToolbarActivity<AppState, AppComponent, Controller.Callback<PickupTimeScreen>> implements PickupTimeScreen {
    /**
     * Each holder is filled once, on its first getValue(), and keeps that wrapper for the life of
     * the activity; creation order follows first access, not declaration order.
     */
    public final Lazy bookButton$delegate;
    public final Lazy localTimeHint$delegate;
    public final Lazy resetButton$delegate;
    public final Lazy wheelTimePicker$delegate;

    /**
     * No view is touched here; the initializers capture the outer activity and run later, after
     * the layout exists.
     */
    public PassengerPickupTimeActivity() {
        final class WheelTimePickerInitializer extends Lambda implements Function0 {
            public WheelTimePickerInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new WheelTimePicker(PassengerPickupTimeActivity.this, R.id.wheel_time_picker);
            }
        }
        this.wheelTimePicker$delegate = LazyKt.lazy(new WheelTimePickerInitializer());
        final class BookButtonInitializer extends Lambda implements Function0 {
            public BookButtonInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ButtonView<>(PassengerPickupTimeActivity.this, R.id.pickup_time_book_button);
            }
        }
        this.bookButton$delegate = LazyKt.lazy(new BookButtonInitializer());
        final class LocalTimeHintInitializer extends Lambda implements Function0 {
            public LocalTimeHintInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerPickupTimeActivity.this, R.id.pickup_time_local_time_hint);
            }
        }
        this.localTimeHint$delegate = LazyKt.lazy(new LocalTimeHintInitializer());
        final class ResetButtonInitializer extends Lambda implements Function0 {
            public ResetButtonInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ResetButton(PassengerPickupTimeActivity.this, R.id.pickup_time_reset);
            }
        }
        this.resetButton$delegate = LazyKt.lazy(new ResetButtonInitializer());
    }

    @Override
    public TimePickerContract timePicker() {
        // The TimePickerContract is backed by the project's own WheelTimePicker rather than a
        // ButtonView-style wrapper, so the returned type is cast to that class.
        return (WheelTimePicker) this.wheelTimePicker$delegate.getValue();
    }

    @Override
    public ButtonContract bookButton() {
        return (ButtonView) this.bookButton$delegate.getValue();
    }

    @Override
    public AddressLinePresenter localTimeHint() {
        return (AddressLineView) this.localTimeHint$delegate.getValue();
    }

    @Override
    public ButtonContract resetButton() {
        // Returned as a ButtonContract, so callers handle reset like the book button even though
        // the concrete type is ResetButton.
        return (ResetButton) this.resetButton$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set through ScreenLayouts, not ActivityUtils as on the details screen; it
        // runs after super.onCreate so the toolbar base class finishes its setup first.
        ScreenLayouts.setLayout(this, R.layout.pickup_time);
    }

    /**
     * The reset button.
     */
    public static final class ResetButton extends ButtonView<android.view.View> {
        /**
         * Passes the activity and id straight to ButtonView and adds no behaviour, so the reset
         * control behaves exactly like any other ButtonView.
         */
        public ResetButton(android.app.Activity activity, int id) {
            super(activity, id);
        }
    }
}
