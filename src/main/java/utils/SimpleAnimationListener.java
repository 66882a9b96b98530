/*
 * Adapts two Runnables to Animation.AnimationListener: onStart runs when the animation starts and
 * onEnd when it ends.
 */
package utils;

import android.view.animation.Animation;

/**
 * Runs one action when an animation starts and another when it ends.
 */
public final class SimpleAnimationListener implements Animation.AnimationListener {
    public final Runnable onStart;
    public final Runnable onEnd;

    public SimpleAnimationListener(Runnable onStart, Runnable onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        onStart.run();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd.run();
    }

    /**
     * Repeats run neither action.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
