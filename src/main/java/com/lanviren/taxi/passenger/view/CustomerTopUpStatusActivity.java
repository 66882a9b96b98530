package com.lanviren.taxi.passenger.view;

import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.modal.BottomBarActivity;
import utils.ActivityUtils;

import com.lanviren.taxi.passenger.R;

import contracts.AddressLinePresenter;
import contracts.ButtonContract;
import contracts.ImageContract;

import core.AppComponent;
import core.AppState;

import drawables.ShaderFactory;

import flow.LayoutDirectional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeProvider;

import topup.StatusView;

import widgets.AddressLineView;
import widgets.ButtonView;
import widgets.ImageViewWrapper;

/**
 * Result screen after a top-up that implements StatusView, giving a presenter an image, two text
 * lines and a done button through lazily built wrappers. onCreate sets the top_up_status layout
 * first, so the getters only find views after it has run. On API 23 and up it lets content run
 * under the status bar and pads the background's top by the status-bar height; on every level it
 * fills the background with a gradient between theme colours 1 and 2, using the same steps as the
 * onboarding screen.
 */
public final class CustomerTopUpStatusActivity extends BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements StatusView {
    /**
     * Each wrapper is built on the first getter call and cached after that.
     */
    public final Lazy statusImage = LazyKt.lazy((Function0<ImageViewWrapper>) () -> (ImageViewWrapper) new ImageViewWrapper<>(CustomerTopUpStatusActivity.this, R.id.top_up_status_image));
    public final Lazy mainText = LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerTopUpStatusActivity.this, R.id.top_up_status_main_text));
    public final Lazy secondaryText = LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerTopUpStatusActivity.this, R.id.top_up_status_secondary_text));
    public final Lazy doneButton = LazyKt.lazy((Function0<ButtonView>) () -> (ButtonView) new ButtonView<>(CustomerTopUpStatusActivity.this, R.id.top_up_status_done_button));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View backgroundView;
        super.onCreate(savedInstanceState);
        // Must precede the background lookup below and any getter call, or they find no views.
        ActivityUtils.setContentView(this, R.layout.top_up_status);
        backgroundView = findViewById(R.id.top_up_status_background);
        Intrinsics.checkNotNullParameter(this, "<this>");
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            // Existing system UI flags are kept because the two layout flags are ORed into them.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // When the platform dimension is not found the id is 0 and the height falls back to 0
            // px, clearing the top padding.
            int statusBarHeight = Integer.valueOf(resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0).intValue();
            Intrinsics.checkNotNullExpressionValue(backgroundView, "backgroundView");
            // Only the top padding changes; for example a 63 px status bar makes the top padding
            // 63 while the other sides keep their layout values.
            backgroundView.setPadding(backgroundView.getPaddingLeft(), statusBarHeight, backgroundView.getPaddingRight(), backgroundView.getPaddingBottom());
        }
        Intrinsics.checkNotNullParameter(this, "ctx");
        ThemeProvider theme = ThemeProvider.Companion.get(this);
        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(new ShaderFactory(new int[]{theme.colors().color(1), theme.colors().color(2)}));
        // Set outside the API check, so older devices get the gradient without the status-bar
        // padding.
        backgroundView.setBackground(paintDrawable);
    }

    @Override // topup.StatusView
    public ImageContract getStatusImage() {
        return (ImageContract) this.statusImage.getValue();
    }

    @Override // topup.StatusView
    public AddressLinePresenter getMainText() {
        return (AddressLinePresenter) this.mainText.getValue();
    }

    @Override // topup.StatusView
    public AddressLinePresenter getSecondaryText() {
        return (AddressLinePresenter) this.secondaryText.getValue();
    }

    @Override // topup.StatusView
    public ButtonContract getDoneButton() {
        return (ButtonContract) this.doneButton.getValue();
    }
}
