package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import app.modal.BottomBarActivity;
import app.view.MainLayoutTask;

import com.lanviren.taxi.android.presentation.TaxiMapFragment;
import com.lanviren.taxi.passenger.R;

import core.AppState;

import framework.ChildManager;
import framework.LayoutDirectional;

/**
 * The signed-in home screen: the map with a bottom panel holding the hint line, the wallet
 * balance, debt and top-up buttons, "where to" and the preorder button. Once the panel is laid
 * out, the map is padded so it clears the panel and the map counts as ready.
 */
public final class PassengerMainActivity extends BottomBarActivity<AppState, ChildManager, LayoutDirectional.Callback<?>> {

    /**
     * Set once the map padding has been fitted to the bottom panel.
     */
    public boolean isMapReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_main);
        View root = findViewById(R.id.layout_holder);
        View panel = findViewById(R.id.main_bottom_panel);
        panel.post(new MainLayoutTask(root, panel, this));
    }

    public TaxiMapFragment getMapFragment() {
        return (TaxiMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
    }
}
