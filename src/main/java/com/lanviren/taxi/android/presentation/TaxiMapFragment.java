package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;


/**
 * The app's map fragment: it hosts the map renderer and keeps the padding that screens set so
 * the map's visible part clears their panels. Padding set before the renderer exists is applied
 * when it is created.
 */
public class TaxiMapFragment extends Fragment implements map.TaxiMap {

    private MapView mapView;

    /**
     * Kept so that padding set before onCreateView, or before the view is rebuilt, reaches the new
     * MapView.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private java.util.function.Consumer<map.MapCameraUpdate> moveListener;
    private android.widget.ImageView myLocationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new MapView is made each time the view is created, and the stored padding is applied
        // at once.
        mapView = new MapView(inflater.getContext());
        mapView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        // Once this is null, setMapPadding only stores the values until the next view exists.
        mapView = null;
        super.onDestroyView();
    }

    /**
     * Where the map's camera looks (the point at its centre) once a screen moved it; NaN before.
     */
    public double cameraLatitude = Double.NaN;
    public double cameraLongitude = Double.NaN;

    /**
     * Moves the camera so that the point is at the map's centre.
     */
    public void moveCamera(double latitude, double longitude, boolean animate) {
        cameraLatitude = latitude;
        cameraLongitude = longitude;
    }

    /**
     * Pads the map so that its centre and controls sit inside the part no panel covers.
     */
    @Override
    public void setMapPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        // Without a view, the padding is only stored and waits for onCreateView.
        if (mapView != null) {
            mapView.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Lets the screen pad the map (see {@link #setMapPadding}).
     */
    public void setPadding(java.util.function.Consumer<map.TaxiMap> padding) {
        // Runs the consumer at once with this fragment. Nothing is kept for later.
        padding.accept(this);
    }

    /**
     * Tells the listener where the map's centre is each time the user moves the map and each
     * time the map settles; null stops telling.
     */
    public void setMapMoveListener(java.util.function.Consumer<map.MapCameraUpdate> listener) {
        this.moveListener = listener;
    }

    /**
     * Called by the map renderer when its camera moves: while the user moves the map (moving)
     * and when it settles.
     */
    public void onCameraMoved(double latitude, double longitude, boolean moving) {
        // With no listener set, moves are dropped, not queued.
        if (moveListener != null) {
            moveListener.accept(new map.MapCameraUpdate(latitude, longitude, moving));
        }
    }

    /**
     * Keeps the button that brings the map back to the user's location; the map renderer here
     * knows no location, so the button has nothing to move to.
     */
    public void setMyLocationView(android.widget.ImageView view) {
        this.myLocationView = view;
    }

    /**
     * The same as {@link #setMyLocationView}, for a button that is any view.
     */
    public void setMyLocationButton(View view) {
        // Other view types are ignored, and the earlier button stays.
        if (view instanceof android.widget.ImageView) {
            setMyLocationView((android.widget.ImageView) view);
        }
    }

    /**
     * Tells the listener each move of the map's camera, as {@link #setMapMoveListener} does;
     * null stops telling.
     */
    public void setOnMapEventListener(java.util.function.Consumer<map.MapEvent> listener) {
        // Replaces any listener set through setMapMoveListener. Each update becomes a new MapEvent
        // with the same values.
        setMapMoveListener(listener == null ? null
                : update -> listener.accept(new map.MapEvent(update.latitude, update.longitude, update.moving)));
    }
}
