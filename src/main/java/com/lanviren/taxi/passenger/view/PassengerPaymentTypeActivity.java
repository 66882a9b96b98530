/*
 * Offers the payment methods as four buttons (cash, card, wallet and back), each a ButtonView over
 * its own id in the payment_type layout. The presenter reaches them through the getter methods and
 * sets their state, visibility and taps.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;

import contract.ButtonContract;

import core.AppComponent;
import core.AppState;

import framework.LayoutDirectional;

import kotlin.Lazy;
import kotlin.LazyKt;

import overlay.PaymentTypesView;

import views.ButtonView;

/**
 * Payment type screen over the order summary: a button for each payment method the order can be
 * paid with, and back.
 */
public final class PassengerPaymentTypeActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements PaymentTypesView.Screen {

    /**
     * Each button is made on the first call of its getter and the same instance is returned after
     * that, so the presenter's settings stay on one wrapper. The getters must run after onCreate
     * has set the layout.
     */
    public final Lazy<ButtonView<View>> cash = LazyKt.lazy(() -> new ButtonView<>(this, R.id.payment_type_cash));
    public final Lazy<ButtonView<View>> card = LazyKt.lazy(() -> new ButtonView<>(this, R.id.payment_type_card));
    public final Lazy<ButtonView<View>> wallet = LazyKt.lazy(() -> new ButtonView<>(this, R.id.payment_type_wallet));
    public final Lazy<ButtonView<View>> back = LazyKt.lazy(() -> new ButtonView<>(this, R.id.payment_type_back));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.payment_type);
    }

    @Override
    public ButtonContract cashButton() {
        return cash.getValue();
    }

    @Override
    public ButtonContract cardButton() {
        return card.getValue();
    }

    @Override
    public ButtonContract walletButton() {
        return wallet.getValue();
    }

    @Override
    public ButtonContract backButton() {
        return back.getValue();
    }
}
