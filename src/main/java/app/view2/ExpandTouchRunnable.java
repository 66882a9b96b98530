/*
 * Builds a touch area in the parent's coordinates from the view's current hit rectangle and hands
 * it to the parent as its touch delegate; it must run after layout, or the rectangle is still
 * empty.
 */
package app.view2;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens a view's touch area inside its parent once the parent is laid out.
 */
public final class ExpandTouchRunnable implements Runnable {
    public final View view;
    public final int top;
    public final int size;
    public final View parentView;

    public ExpandTouchRunnable(View view, int top, int size, View parentView) {
        this.view = view;
        this.top = top;
        this.size = size;
        this.parentView = parentView;
    }

    @Override
    public void run() {
        Rect area = new Rect();
        view.getHitRect(area);
        // size widens both sides and top widens both top and bottom: a 40x40 view with size 10 and
        // top 5 gets a 60x50 area.
        area.left -= size;
        area.right += size;
        area.top -= top;
        area.bottom += top;
        parentView.setTouchDelegate(new TouchDelegate(area, view));
    }
}
