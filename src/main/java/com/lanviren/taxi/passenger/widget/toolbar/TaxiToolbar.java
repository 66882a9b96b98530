/*
 * Builds a horizontal toolbar in code: a back-arrow image at the left, a stretching spacer, and a
 * hidden button at the right. Each control is wrapped in an ActivityView that the getters hand
 * out.
 */
package com.lanviren.taxi.passenger.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanviren.taxi.passenger.R;

import uikit.ActivityView;

/**
 * The toolbar shared by the screens: a back button on the left and an action on the right.
 */
public final class TaxiToolbar extends LinearLayout {
    private final ActivityView leftButton;
    private final ActivityView rightButton;

    public TaxiToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView left = new ImageView(context);
        left.setId(R.id.toolbar_icon_left);
        left.setImageResource(R.drawable.ic_arrow_left);
        // The same size_M padding on all four sides enlarges the arrow's touch area around its
        // image.
        int padding = getResources().getDimensionPixelSize(R.dimen.size_M);
        left.setPadding(padding, padding, padding, padding);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // An empty view with weight 1 takes the spare width, pushing the right button to the far
        // end.
        addView(new android.view.View(context), new LayoutParams(0, 0, 1f));
        Button right = new Button(context);
        right.setId(R.id.toolbar_icon_right);
        // Starts gone, so it takes no room until something makes it visible.
        right.setVisibility(GONE);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftButton = new ActivityView(left);
        rightButton = new ActivityView(right);
    }

    public ActivityView getLeftButton() {
        return leftButton;
    }

    public ActivityView getRightButton() {
        return rightButton;
    }
}
