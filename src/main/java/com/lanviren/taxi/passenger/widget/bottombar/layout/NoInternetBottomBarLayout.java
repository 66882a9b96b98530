/*
 * Fills the no-internet bar's text and its action button, each looked up by id within the bar on
 * every call.
 */
package com.lanviren.taxi.passenger.widget.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import bottombarview.BottomBarView;

/**
 * The bar that tells the user the connection is lost, with an optional action.
 */
public final class NoInternetBottomBarLayout extends BottomBarView {
    public NoInternetBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        ((TextView) findViewById(R.id.no_internet_bottom_bar_text)).setText(text);
    }

    public void setAction(String title, View.OnClickListener listener) {
        TextView action = findViewById(R.id.no_internet_bottom_bar_action);
        action.setText(title);
        action.setOnClickListener(listener);
        // The action is made visible whenever one is set; nothing in this class hides it again.
        action.setVisibility(VISIBLE);
    }
}
