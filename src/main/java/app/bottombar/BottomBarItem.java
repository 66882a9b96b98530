/*
 * Wraps a bottom bar view with its CoordinatorLayout parent, two durations read from integer
 * resources, and an optional extra view that carries a BlockingBehavior. setBehavior installs that
 * behavior and adds the extra view to the coordinator. hide undoes both, then either posts a
 * HideAction for this item and request code (bar visible) or calls finish at once. finish clears
 * the hiding flag, reports onHidden to the callback and detaches the bar view. The hiding flag
 * turns repeated hide calls into no-ops until finish runs.
 */
package app.bottombar;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.widget.bottombar.BlockingBehavior;

import bottombarview.BottomBarView;

public final class BottomBarItem<T extends BottomBarView> {

    @Deprecated
    public static final boolean IS_KITKAT = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;

    public final int animationDuration;
    public final int fadeDuration;

    public final boolean enabled;
    public final CoordinatorLayout coordinatorLayout;
    public final T view;

    public boolean animating;
    /**
     * Set by hide only when a HideAction is posted and cleared by finish; while it is true, hide
     * returns without doing anything.
     */
    public boolean hiding;
    public View behaviorView;
    public CoordinatorLayout.LayoutParams behavior;
    public Callback callback;

    public BottomBarItem(CoordinatorLayout parent, T view, boolean enabled) {
        this.coordinatorLayout = parent;
        this.view = view;
        this.enabled = enabled;

        animationDuration = view.getResources().getInteger(R.integer.bottom_bar_animation_duration);
        fadeDuration = view.getResources().getInteger(R.integer.bottom_bar_animation_fade_duration);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void setBehavior(CoordinatorLayout.LayoutParams layoutParams, View view) {
        // BlockingBehavior gets true only when no extra view is given.
        layoutParams.setBehavior(new BlockingBehavior(view == null));
        if (view != null) {
            behaviorView = view;
            // The extra view is added with the same layout params that carry the behavior.
            coordinatorLayout.addView(behaviorView, layoutParams);
        }
        // Kept even when view is null, so hide can still clear the behavior.
        this.behavior = layoutParams;
    }

    /**
     * Height plus bottom margin only: height 56 with bottomMargin 8 gives 64; without margin
     * params the height alone is returned.
     */
    public final int getTotalHeight() {
        int height = view.getHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return height + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return height;
    }

    public final void hide(final int requestCode) {
        if (hiding) return;

        CoordinatorLayout.LayoutParams behavior = this.behavior;
        if (behavior != null) {
            behavior.setBehavior(null);
        }

        // The parent check skips a view that was never added or is already removed.
        if (behaviorView != null && behaviorView.getParent() != null) {
            coordinatorLayout.removeView(behaviorView);
        }

        // INVISIBLE and GONE both take the synchronous branch, which never sets hiding.
        if (view.getVisibility() == View.VISIBLE) {
            hiding = true;
            view.post(new HideAction(this, requestCode));
        } else {
            finish(requestCode);
        }
    }

    /**
     * The callback hears onHidden before the bar view leaves its parent.
     */
    public final void finish(int requestCode) {
        hiding = false;
        Callback callback = this.callback;
        if (callback != null) {
            callback.onHidden(requestCode);
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public interface Callback {
        void onShown();

        void onHidden(int requestCode);
    }
}
