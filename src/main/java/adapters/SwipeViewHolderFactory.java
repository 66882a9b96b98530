package adapters;

import android.graphics.drawable.Drawable;

/**
 * Makes the rows of a list whose rows the user may swipe away, and the background drawn behind a
 * row while it is swiped.
 */
public interface SwipeViewHolderFactory extends ViewHolderFactory {
    /**
     * Drawn behind a row only while it is being swiped.
     */
    Drawable swipeBackground();
}
