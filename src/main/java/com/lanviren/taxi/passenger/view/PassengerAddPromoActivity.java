/*
 * Shows the promo-code entry screen. onCreate sets the passenger_add_promo layout. The promo code
 * field and the activate button are exposed through the AddPromoView getters. Each wrapper is
 * built on first access and then reused.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import framework.LayoutDirectional;
import com.lanviren.taxi.passenger.R;
import views.ButtonView;
import contract.ButtonContract;
import contract.EditTextContract;
import fj.AddPromoView;
import app.modal.ToolbarActivity;
import widgets.EditTextView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import utils.ActivityUtils;
import core.AppComponent;
import core.AppState;

public final class PassengerAddPromoActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements AddPromoView {
    /**
     * Both delegates are set in the constructor. Their initializers run only on the first
     * getValue, and each builds one wrapper bound to an id in the promo layout.
     */
    public final Lazy activateButton$delegate;
    public final Lazy promoCodeField$delegate;

    public PassengerAddPromoActivity() {
        this.promoCodeField$delegate = LazyKt.lazy(new PromoCodeFieldInitializer());
        this.activateButton$delegate = LazyKt.lazy(new ActivateButtonInitializer());
    }

    @Override
    public EditTextContract getPromoCodeField() {
        return (EditTextView) this.promoCodeField$delegate.getValue();
    }

    @Override
    public ButtonContract getActivateButton() {
        return (ButtonView<?>) this.activateButton$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.passenger_add_promo);
    }

    /**
     * A Kotlin function of no arguments whose invoke builds the promo code text field wrapper.
     */
    final class PromoCodeFieldInitializer extends Lambda implements Function0 {
        PromoCodeFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EditTextView(PassengerAddPromoActivity.this, R.id.add_promo_promo_code);
        }
    }

    final class ActivateButtonInitializer extends Lambda implements Function0 {
        ActivateButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ButtonView<>(PassengerAddPromoActivity.this, R.id.add_promo_activate);
        }
    }
}
