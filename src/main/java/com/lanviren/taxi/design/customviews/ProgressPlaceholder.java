package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grey block shown where a value (such as a price) is still loading.
 */
public class ProgressPlaceholder extends View {
    /**
     * Used when the placeholder is made in code; it adds nothing to View.
     */
    public ProgressPlaceholder(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so it lets the placeholder be declared in layout
     * files.
     */
    public ProgressPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
