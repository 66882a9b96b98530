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
public class TaxiMapFragment extends Fragment {

    private MapView mapView;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        mapView = null;
        super.onDestroyView();
    }

    /**
     * Pads the map so that its centre and controls sit inside the part no panel covers.
     */
    public void setMapPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        if (mapView != null) {
            mapView.setPadding(left, top, right, bottom);
        }
    }
}
