package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;

import contracts.ValueContract;

/**
 * The marks under the destination that tell the trip has stops between: the first shows with
 * three points or more, the second with four or more.
 */
public final class MultipointsPresenter implements ValueContract<Integer> {
    public final View first;
    public final View second;

    /**
     * The activity is not used.
     */
    public MultipointsPresenter(View first, View second, Activity activity) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void setValue(Integer points) {
        // A null count is taken as 0, which hides both marks.
        int count = points != null ? points : 0;
        // For example, 3 points show only the first mark, and 4 or more show both.
        first.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
        second.setVisibility(count > 3 ? View.VISIBLE : View.GONE);
    }
}
