/*
 * Coupon top-up screen that implements CouponView by handing out lazily built wrappers for a
 * title, a code input and an activate button. onCreate sets the wallet_top_up_by_coupon layout,
 * and each wrapper looks up its view by id on its first getter call, so the getters should only be
 * read after onCreate has run. Later calls return the same wrapper.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import app.modal.ToolbarActivity;

import com.lanviren.taxi.passenger.R;

import contracts.AddressLinePresenter;
import contracts.ButtonContract;
import contract.EditTextContract;

import core.AppComponent;
import core.AppState;

import coupon.CouponView;

import flow.LayoutDirectional;

import utils.ActivityUtils;

import widgets.EditTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import widgets.AddressLineView;
import widgets.ButtonView;

public final class CustomerTopUpByCouponActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements CouponView {
    public final Lazy titleText = LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerTopUpByCouponActivity.this, R.id.wallet_top_up_by_coupon_title));
    /**
     * EditTextView is built directly, with no cast, and is handed out as the EditTextContract the
     * code input getter returns.
     */
    public final Lazy codeInput = LazyKt.lazy((Function0<EditTextView>) () -> new EditTextView(CustomerTopUpByCouponActivity.this, R.id.wallet_top_up_by_coupon_code));
    public final Lazy activateButton = LazyKt.lazy((Function0<ButtonView>) () -> (ButtonView) new ButtonView<>(CustomerTopUpByCouponActivity.this, R.id.wallet_top_up_by_coupon_activate_button));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any getter, since the lazies find their views in this layout.
        ActivityUtils.setLayout(this, R.layout.wallet_top_up_by_coupon);
    }

    @Override // coupon.CouponView
    public AddressLinePresenter getTitleText() {
        return (AddressLinePresenter) this.titleText.getValue();
    }

    @Override // coupon.CouponView
    public ButtonContract getActivateButton() {
        return (ButtonContract) this.activateButton.getValue();
    }

    @Override // coupon.CouponView
    public EditTextContract getCodeInput() {
        return (EditTextContract) this.codeInput.getValue();
    }
}
