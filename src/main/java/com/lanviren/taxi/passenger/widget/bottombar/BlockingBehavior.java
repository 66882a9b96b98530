package com.lanviren.taxi.passenger.widget.bottombar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior of the view laid under a bottom bar; a blocking one takes the touches meant for the
 * screen beneath it.
 */
public final class BlockingBehavior extends CoordinatorLayout.Behavior<View> {
    public final boolean blocking;

    public BlockingBehavior(boolean blocking) {
        this.blocking = blocking;
    }

    /**
     * A blocking behavior claims every touch the parent passes it, so none reaches the screen
     * beneath. Otherwise touches go on as usual.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return blocking;
    }
}
