/*
 * Shows one image with a toolbar back button. The back button and the image wrapper are built
 * lazily, on the first getter call. onCreate sets the layout, pads the top of the toolbar by the
 * inset it receives, and asks for a light status bar.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import app.modal.BottomBarActivity;
import app.modal.ToolbarBackButtonPresenter;
import views.ActivityView;
import views.ImageViewWrapper;
import contract.BackButtonPresenter;
import contract.ImageContract;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;
import util.WindowUtils;
import viewimage.ViewImageView;
import layout.LayoutDirectional;
import core.AppComponent;
import core.AppState;

import com.lanviren.taxi.passenger.R;

public final class PassengerViewImageActivity extends BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements ViewImageView {

  public final Lazy<BackButtonPresenter> backButton;
  public final Lazy<ImageContract> imageView;

  public PassengerViewImageActivity() {
    backButton = LazyKt.lazy(new Function0<BackButtonPresenter>() {
      @Override
      public BackButtonPresenter invoke() {
        // getActor is read the first time the back button is requested, not when the activity is
        // constructed.
        return new ToolbarBackButtonPresenter(new ActivityView(PassengerViewImageActivity.this, R.id.view_image_back_button), getActor());
      }
    });
    imageView = LazyKt.lazy(new Function0<ImageContract>() {
      @Override
      public ImageContract invoke() {
        return new ImageViewWrapper<>(PassengerViewImageActivity.this, R.id.view_image_image);
      }
    });
  }

  @Override
  public BackButtonPresenter getBackButton() {
    return backButton.getValue();
  }

  @Override
  public ImageContract getImageView() {
    return imageView.getValue();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewUtils.setContentView(this, R.layout.passenger_viewimage);
    // Only the top padding is replaced, and left, right and bottom are kept. The toolbar is looked
    // up again on every call, so with an inset of 24 its top padding becomes 24.
    ViewUtils.setTopInsetListener(this, new Function1<Integer, Unit>() {
      @Override
      public Unit invoke(Integer value) {
        final View toolbar = findViewById(R.id.view_image_toolbar);
        toolbar.setPadding(toolbar.getPaddingLeft(), value, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        return Unit.INSTANCE;
      }
    });
    WindowUtils.setLightStatusBar(this, true);
  }
}
