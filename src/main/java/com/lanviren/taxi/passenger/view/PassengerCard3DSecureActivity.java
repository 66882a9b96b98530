/*
 * Gives the 3-D Secure screen its layout and a close button built on the toolbar's left icon.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.ImageView;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.passenger.R;

import contract.ButtonContract;
import kotlin.Lazy;
import kotlin.LazyKt;
import utils.ActivityUtils;
import views.ButtonView;

public final class PassengerCard3DSecureActivity extends Card3DSecureActivity {
    /**
     * The cross image is set inside the initializer, so it is applied once, on the first
     * closeButton() call, and the same ButtonView is returned after that.
     */
    public final Lazy closeButton = LazyKt.lazy(() -> {
        View view = findViewById(R.id.toolbar_icon_left);
        ((ImageView) view).setImageResource(R.drawable.ic_cross);
        return new ButtonView<>(view);
    });

    @Override
    public ButtonContract closeButton() {
        return (ButtonView) this.closeButton.getValue();
    }

    @Override
    public void setContentLayout() {
        ActivityUtils.setContentView(this, R.layout.card_3d_secure);
    }
}
