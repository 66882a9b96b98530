package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.modal.BottomBarActivity;
import app.view.MainLayoutTask;
import app.view.SideMenuPresenter;

import com.lanviren.taxi.android.presentation.TaxiMapFragment;
import com.lanviren.taxi.passenger.R;

import core.AppState;

import framework.ChildManager;
import framework.LayoutDirectional;

import uj.OrderMapView;

import views.AddressLineView;
import views.ButtonView;

/**
 * The signed-in home screen: the map with a bottom panel holding the hint line, the wallet
 * balance, debt and top-up buttons, "where to" and the preorder button. Once the panel is laid
 * out, the map is padded so it clears the panel and the map counts as ready. The menu button
 * opens the side menu drawer. The home screen's presenter (app.delivery.OrderPresenter) drives it
 * through its view binder.
 */
public final class PassengerMainActivity extends BottomBarActivity<AppState, ChildManager, LayoutDirectional.Callback<?>> implements OrderMapView {

    /**
     * Set once the map padding has been fitted to the bottom panel.
     */
    public boolean isMapReady;

    /**
     * The side menu drawer's widgets, which the side menu's presenter fills.
     */
    public SideMenuPresenter sideMenu;

    /**
     * Told the user's answer to the location request that the home screen makes.
     */
    public java.util.function.Consumer<Boolean> locationAnswerListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_main);
        View root = findViewById(R.id.layout_holder);
        View panel = findViewById(R.id.main_bottom_panel);
        // Posted so that the task runs after the panel's first layout, when its height is known.
        panel.post(new MainLayoutTask(root, panel, this));
        sideMenu = new SideMenuPresenter(this);
        // The drawer toggles on each tap of the menu button.
        findViewById(R.id.main_side_menu_button).setOnClickListener(v -> sideMenu.toggleDrawer());
    }

    @Override
    public TaxiMapFragment getMapFragment() {
        // findFragmentById gives null when no fragment has that id, and so does this method.
        return (TaxiMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
    }

    @Override
    public SideMenuPresenter getSideMenuView() {
        return sideMenu;
    }

    @Override
    public AddressLineView<TextView> hint() {
        // Each call makes a new wrapper around the same view. The same holds for the buttons
        // below.
        return new AddressLineView<>(this, R.id.main_hint);
    }

    @Override
    public ButtonView<Button> walletBalanceButton() {
        return new ButtonView<>(this, R.id.main_wallet_balance_button);
    }

    @Override
    public ButtonView<Button> walletDebtButton() {
        return new ButtonView<>(this, R.id.main_wallet_debt_button);
    }

    @Override
    public ButtonView<Button> walletTopUpButton() {
        return new ButtonView<>(this, R.id.main_wallet_top_up_button);
    }

    @Override
    public ButtonView<Button> whereToButton() {
        return new ButtonView<>(this, R.id.main_where_to_button);
    }

    @Override
    public ButtonView<Button> preorderButton() {
        return new ButtonView<>(this, R.id.main_preorder_button);
    }

    @Override
    public ViewGroup recentPlaces() {
        // The container itself; callers fill it with the recent places.
        return findViewById(R.id.main_recent_places);
    }

    @Override
    public ButtonView<Button> deliveryButton() {
        return new ButtonView<>(this, R.id.main_delivery_button);
    }

    @Override
    public void setLocationAnswerListener(java.util.function.Consumer<Boolean> listener) {
        // Replaces any earlier listener; null stops answers from being passed on.
        this.locationAnswerListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other requests are ignored, and so is any answer while no listener is set.
        if (requestCode == uj.OrderViewModel.LOCATION_PERMISSION_REQUEST && locationAnswerListener != null) {
            // An empty result, as when the request is interrupted, counts as refused. Only the
            // first permission's grant is read.
            locationAnswerListener.accept(grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED);
        }
    }
}
