package bottombarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the bars that a screen queues at its bottom.
 */
public abstract class BottomBarView extends LinearLayout {
    /**
     * This two-argument constructor is the one layout inflation calls for subclasses.
     */
    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
