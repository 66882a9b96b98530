package com.lanviren.taxi.passenger.widget;

import android.app.Activity;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.util.Date;
import java.util.function.Consumer;

import app.booking.TimeLimits;

import contract.TimePickerContract;

/**
 * A wheel of the times that can be picked, one for each five-minute step between the bounds.
 */
public class WheelTimePicker implements TimePickerContract {
    public final NumberPicker view;
    public long start;
    public long end;

    public WheelTimePicker(Activity activity, int id) {
        this.view = activity.findViewById(id);
        // The wheel stops at its ends instead of wrapping from the last time to the first.
        view.setWrapSelectorWheel(false);
        // Keeps the inner text field from taking focus, so times are scrolled, not typed.
        view.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void setRange(long start, long end) {
        // New bounds keep the time on screen and restore it below; with unchanged bounds, -1 marks
        // nothing to restore.
        long shown = start == this.start && end == this.end ? -1 : time(view.getValue());
        this.start = start;
        this.end = end;
        // One entry for each full step, plus the start: a span of four steps gives five entries.
        // An end before the start still gives one.
        int count = (int) Math.max(0, (end - start) / TimeLimits.STEP) + 1;
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = format.format(new Date(time(i)));
        }
        // The labels go after the bounds are set, so the wheel never has fewer values than labels.
        view.setDisplayedValues(null);
        view.setMinValue(0);
        view.setMaxValue(count - 1);
        view.setDisplayedValues(labels);
        // setValue clamps the restored time to the new bounds.
        if (shown >= 0) {
            setValue(shown);
        }
    }

    @Override
    public void setValue(long time) {
        // Division rounds toward zero, so a time between steps takes the earlier step. Times out
        // of range go to the nearest end.
        long index = (time - start) / TimeLimits.STEP;
        view.setValue((int) Math.max(0, Math.min(view.getMaxValue(), index)));
    }

    @Override
    public void setListener(Consumer<Long> listener) {
        // The listener gets the time at the new position, not the index.
        view.setOnValueChangedListener(listener == null ? null : (picker, oldValue, newValue) -> listener.accept(time(newValue)));
    }

    /**
     * The time at the wheel's position.
     */
    public long time(int index) {
        // Position 0 is the start, and each position adds one step.
        return start + index * TimeLimits.STEP;
    }
}
