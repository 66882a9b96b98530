/*
 * Builds a chip entirely in code: a horizontal row with an icon that starts hidden and a 14sp
 * label, inside a frame whose background is a state list of two rounded drawables. Both drawables
 * share the corner radius and fill colour, so selecting the chip only adds the outline.
 */
package com.lanviren.taxi.design.customviews.chip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import drawables.DrawableStateListBuilder;

import stateset.StateListBuilder;

import theme.ThemeProvider;

/**
 * A rounded chip with an optional icon before its label; it is outlined while it is selected.
 * It builds its own content: the icon and the label in a row.
 */
public class ImageTextChip extends FrameLayout {
    public final LinearLayout contentView;
    public final ImageView iconView;
    public final TextView textView;

    /**
     * Whether the icon shows; its binder keeps this in step with the icon's visibility.
     */
    public boolean imageIsVisible;

    public ImageTextChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = getResources().getDimensionPixelSize(R.dimen.icon_size);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelOffset(R.dimen.size_M);
        // Padding goes only left and right; vertical placement comes from the row's centred
        // gravity.
        contentView.setPadding(padding, 0, padding, 0);
        iconView = new ImageView(context);
        // GONE rather than INVISIBLE, so a chip without an icon leaves no gap before the label;
        // this matches imageIsVisible starting false.
        iconView.setVisibility(GONE);
        contentView.addView(iconView, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The row wraps its width but fills the chip's height, so centring it vertically puts icon
        // and label in the middle of the chip.
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        float radius = getResources().getDimension(R.dimen.button_corner_radius);
        GradientDrawable plain = new GradientDrawable();
        plain.setCornerRadius(radius);
        plain.setColor(getResources().getColor(R.color.technical_6));
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(radius);
        selected.setColor(getResources().getColor(R.color.technical_6));
        // The outline width comes from contour_size_S, and its colour comes from the theme
        // provider for this context rather than from a colour resource.
        selected.setStroke(getResources().getDimensionPixelSize(R.dimen.contour_size_S), ThemeProvider.Companion.get(context).colors().color(2));
        DrawableStateListBuilder background = new DrawableStateListBuilder();
        // The outlined entry goes in with a true flag before the plain entry, which sets none.
        StateListBuilder.addState(background, selected, null, null, null, null, null, true, null, 0xBE, null);
        StateListBuilder.addState(background, plain, null, null, null, null, null, null, null, 0xFE, null);
        setBackground(background.build());
    }
}
