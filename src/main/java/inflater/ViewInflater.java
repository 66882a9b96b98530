/*
 * Forwards each call unchanged to inflation.ViewInflater, which throws NullPointerException
 * carrying the message when inflation gives no view.
 */
package inflater;

import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row's layout, as {@link inflation.ViewInflater#inflate} does.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String message) {
        return inflation.ViewInflater.inflate(parent, layoutId, root, attachToRoot, message);
    }
}
