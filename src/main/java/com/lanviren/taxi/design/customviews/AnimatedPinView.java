package com.lanviren.taxi.design.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * The pickup pin of a map screen. Its content (what the screen shows with the pin, such as the
 * time to pickup) shows while the pin rests and hides while the user moves the map; each step of
 * that fade, from 0 (hidden) to 1 (shown), goes to the content visibility listener.
 */
public class AnimatedPinView extends ImageView {
    public static final long ANIMATION_MILLIS = 200L;

    private Function1<Object, ?> contentVisibilityListener;
    private ValueAnimator animator;
    /**
     * Starts at 1 (shown). A listener set later gets the current value at once.
     */
    private float contentProgress = 1f;

    public AnimatedPinView(Context context) {
        super(context);
    }

    public AnimatedPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setOnContentVisibilityListener(Function1<?, ?> listener) {
        // The listener gets Float values from 0 to 1. The unchecked cast relies on the caller
        // accepting them.
        this.contentVisibilityListener = (Function1<Object, ?>) listener;
        if (listener != null) {
            contentVisibilityListener.invoke(contentProgress);
        }
    }

    /**
     * Fades the content in or out from where it is now.
     */
    public void setContentVisible(boolean visible) {
        float target = visible ? 1f : 0f;
        if (animator != null) {
            // Cancelling first keeps two fades from writing contentProgress together. A cancelled
            // fade keeps the value it reached.
            animator.cancel();
        }
        // Already at the target: there is nothing to animate, and the listener is not called.
        if (contentProgress == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(contentProgress, target);
        // The duration scales with the distance left: 0.5 to 1 takes 100 ms, and a full fade takes
        // 200 ms.
        animator.setDuration((long) (ANIMATION_MILLIS * Math.abs(target - contentProgress)));
        animator.addUpdateListener(animation -> {
            contentProgress = (Float) animation.getAnimatedValue();
            if (contentVisibilityListener != null) {
                contentVisibilityListener.invoke(contentProgress);
            }
        });
        animator.start();
    }
}
