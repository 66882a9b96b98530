/*
 * Base activity that shows its content in a bottom sheet over a dimmed root view. The views and
 * the sheet behavior are looked up lazily; onPostCreate sets the sheet to open below the status
 * bar, starts it hidden and registers the slide callback. While isModalShown is false, onStart
 * puts a fully clear dim background on the root and onResume posts ShowModalRunnable to open the
 * sheet. As the sheet slides, the dim follows its offset, and once the sheet reaches the hidden
 * state the activity closes through the inherited close and a back press. The overridden close
 * animates the sheet away first when modalState is active.
 */
package app.modal;

import framework.Actor;
import framework.ChildManager;
import framework.LayoutDirectional;
import framework.Navigator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanviren.taxi.passenger.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.DismissListener;

import runnables.ShowModalRunnable;

import app.view2.ViewUtilsKt;

public abstract class ModalBottomSheetActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback extends LayoutDirectional.Callback<?>>
        extends BottomBarActivity<TActor, TChildManager, TCallback> {

    public static final int NO_FLAG = 0;
    public boolean isModalShown;

    /**
     * Each lazy view is found on the first getter call and then cached, so it must not be read
     * before the layout is inflated.
     */
    public final Lazy modalRoot = LazyKt.lazy(new Function0<View>() {
        @Override
        public View invoke() {
            return findViewById(R.id.layout_holder);
        }
    });
    public final Lazy bottomSheet = LazyKt.lazy(new Function0<NestedScrollView>() {
        @Override
        public NestedScrollView invoke() {
            return (NestedScrollView) findViewById(R.id.modal_bottom_sheet);
        }
    });
    public final Lazy bottomSheetBehavior = LazyKt.lazy(new Function0<BottomSheetBehavior<NestedScrollView>>() {
        @Override
        public BottomSheetBehavior<NestedScrollView> invoke() {
            // BottomSheetBehavior.from throws IllegalArgumentException if the sheet has no bottom
            // sheet behavior in its layout params.
            return BottomSheetBehavior.from(getBottomSheet());
        }
    });
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(View view, float offset) {
            // Offsets above zero, between collapsed and expanded, keep the full dim; NaN is
            // treated the same way.
            if (offset > 0 || Float.isNaN(offset)) {
                setDimAlpha(1.f);
            } else {
                if (offset < -1f) {
                    setDimAlpha(0f);
                } else {
                    // Between hidden and collapsed the offset runs from -1 to 0, so -0.25 gives
                    // alpha 0.75; values below -1 are clamped to 0.
                    setDimAlpha(1f + offset);
                }
            }
        }

        @Override
        public void onStateChanged(View view, int newState) {
            // Reaching the hidden state, including after close below hides the sheet, is what ends
            // the activity.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissModal(ModalBottomSheetActivity.this);
            }
        }
    };

    public final void applyModalSize(int modalViewId) {
        View view = findViewById(modalViewId);
        ViewUtilsKt.setSize(view, R.dimen.size_L, R.dimen.size_M);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // If the platform dimension is not found the height stays 0 and the sheet may expand to
        // the very top.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The expanded sheet stops this many pixels from the top, below the status bar drawn over
        // the content.
        getBottomSheetBehavior().setExpandedOffset(statusBarHeight);
        View.OnLayoutChangeListener bottomSheetLayoutChangeListener = new LayoutChangeListener(this, statusBarHeight);
        getBottomSheet().addOnLayoutChangeListener(bottomSheetLayoutChangeListener);
        // The sheet starts hidden; onResume posts the runnable that shows it.
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        BottomSheetBehavior<NestedScrollView> behavior = getBottomSheetBehavior();
        // Removing first keeps a repeated onPostCreate from registering the same callback twice.
        behavior.removeBottomSheetCallback(sheetCallback);
        behavior.addBottomSheetCallback(sheetCallback);
        // Lets the content lay out behind the status bar, which the expanded offset above then
        // clears.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= 21) {
            {
                Window window = getWindow();
                WindowManager.LayoutParams attrs = window.getAttributes();
                // The translucent status flag is cleared so that the transparent status bar colour
                // set next is drawn.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attrs);
            }
            {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tapping the dim area outside the sheet goes to DismissListener.
        getModalRoot().setOnClickListener(new DismissListener(this));
        if (!isModalShown) {
            Drawable background = new ColorDrawable(ContextCompat.getColor(this, R.color.technical_1));
            getModalRoot().setBackground(background);
            // The dim starts fully clear and grows as the sheet slides into view.
            setDimAlpha(0f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isModalShown) {
            // Posting to the sheet delays the show until the sheet has been laid out.
            getBottomSheet().post(new ShowModalRunnable(this));
        }
    }

    public final void setDimAlpha(float alpha) {
        Drawable background = getModalRoot().getBackground();
        if (background != null) {
            // Alpha 0 to 1 maps onto drawable alpha 0 to 92 out of 255, so 1 gives 92 and 0.5
            // gives 46; nothing happens without a background.
            int value = (int) (92 * alpha);
            background.setAlpha(value);
        }
    }

    public final NestedScrollView getBottomSheet() {
        return (NestedScrollView) bottomSheet.getValue();
    }

    public final BottomSheetBehavior<NestedScrollView> getBottomSheetBehavior() {
        return (BottomSheetBehavior<NestedScrollView>) bottomSheetBehavior.getValue();
    }

    public final View getModalRoot() {
        return (View) modalRoot.getValue();
    }

    @Override
    public void close(Navigator.ExitAnim exitAnim) {
        // With no active modal state the activity closes at once with FADE; otherwise the sheet is
        // hidden and the callback's dismissModal finishes the close.
        boolean isModal = modalState != null && modalState.isActive();
        if (!isModal) {
            super.close(Navigator.ExitAnim.FADE);
            // Touches are blocked while the activity is exiting.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            onBackPressed();
        } else {
            // A destroyed activity is left alone, since its sheet can no longer animate.
            if (!isDestroyed()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }

    public static final void dismissModal(ModalBottomSheetActivity activity) {
        // Uses the inherited close, not the override above.
        activity.superClose(Navigator.ExitAnim.FADE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.onBackPressed();
    }

    /**
     * Calling close here would go back through the override above, so this bridge reaches the
     * parent's close directly for dismissModal.
     */
    private void superClose(Navigator.ExitAnim exitAnim) {
        super.close(exitAnim);
    }

}
