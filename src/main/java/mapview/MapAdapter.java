package mapview;

import android.content.Context;

import maps.MapContract;

/**
 * Joins a map screen to the map: it hands the map's events to the listener and the screen's
 * moves to the manager.
 */
public class MapAdapter {
    public final Context context;
    public final MapContract.Manager manager;
    public final MapContract.Listener listener;

    /**
     * Holds the three parts it joins; each is set once here and never replaced.
     */
    public MapAdapter(Context context, MapContract.Manager manager, MapContract.Listener listener) {
        this.context = context;
        this.manager = manager;
        this.listener = listener;
    }
}
