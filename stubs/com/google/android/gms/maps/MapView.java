// Stand-in for the Google Maps SDK's MapView (com.google.android.gms.maps.MapView): the map
// renderer under the app's own map fragment. It is a plain, empty layout that draws no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the map renderer view; it shows nothing but keeps its size and padding.
 */
public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
