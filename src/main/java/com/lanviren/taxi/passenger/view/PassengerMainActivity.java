package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import app.modal.BottomBarActivity;
import app.view.MainLayoutTask;
import app.view.SideMenuPresenter;

import com.lanviren.taxi.android.presentation.TaxiMapFragment;
import com.lanviren.taxi.passenger.R;

import core.AppState;

import framework.ChildManager;
import framework.LayoutDirectional;

/**
 * The signed-in home screen: the map with a bottom panel holding the hint line, the wallet
 * balance, debt and top-up buttons, "where to" and the preorder button. Once the panel is laid
 * out, the map is padded so it clears the panel and the map counts as ready. The menu button
 * opens the side menu drawer.
 */
public final class PassengerMainActivity extends BottomBarActivity<AppState, ChildManager, LayoutDirectional.Callback<?>> {

    /**
     * Set once the map padding has been fitted to the bottom panel.
     */
    public boolean isMapReady;

    /**
     * The side menu drawer's widgets, which the side menu's presenter fills.
     */
    public SideMenuPresenter sideMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_main);
        View root = findViewById(R.id.layout_holder);
        View panel = findViewById(R.id.main_bottom_panel);
        panel.post(new MainLayoutTask(root, panel, this));
        sideMenu = new SideMenuPresenter(this);
        findViewById(R.id.main_side_menu_button).setOnClickListener(v -> sideMenu.toggleDrawer());
    }

    public TaxiMapFragment getMapFragment() {
        return (TaxiMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
    }
}
