/*
 * Onboarding screen that implements OnboardingView: whoever drives it reads the image, the two
 * text lines and the next and previous buttons through the getters, and pushes story-line progress
 * in through the two setters. Each widget is a lazy, built on first access, so it only finds its
 * view after onCreate has set the layout. onCreate also lets the content run under the status bar
 * on API 23 and up, pads the background down by the status-bar height and paints that background
 * with a two-colour shader from the theme.
 */
package com.lanviren.taxi.passenger.view;

import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.modal.BottomBarActivity;
import utils.ActivityUtils;

import com.lanviren.taxi.design.customviews.StoryLineView;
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

import onboarding.OnboardingView;

import theme.ThemeProvider;

import widgets.AddressLineView;
import widgets.ButtonView;
import widgets.ImageViewWrapper;

public final class CustomerOnboardingActivity extends BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements OnboardingView {
    /**
     * Every lazy captures this activity and a view id; nothing is looked up until getValue is
     * first called, and later calls return the same object.
     */
    public final Lazy image = LazyKt.lazy((Function0<ImageViewWrapper>) () -> new ImageViewWrapper(CustomerOnboardingActivity.this, R.id.onboarding_image));
    public final Lazy mainText = LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerOnboardingActivity.this, R.id.onboarding_main_text));
    public final Lazy secondaryText = LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerOnboardingActivity.this, R.id.onboarding_secondary_text));
    public final Lazy nextButton = LazyKt.lazy((Function0<ButtonView>) () -> (ButtonView) new ButtonView<>(CustomerOnboardingActivity.this, R.id.onboarding_next_button));
    public final Lazy previousButton = LazyKt.lazy((Function0<ButtonView>) () -> (ButtonView) new ButtonView<>(CustomerOnboardingActivity.this, R.id.onboarding_previous_button));
    /**
     * Unlike the other lazies this is a bare findViewById cast, not a wrapper, so a missing id
     * yields null, which the two story-line setters then reject.
     */
    public final Lazy storyLineView = LazyKt.lazy((Function0<StoryLineView>) () -> (StoryLineView) findViewById(R.id.onboarding_story_line));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View backgroundView;
        super.onCreate(savedInstanceState);
        // Must come before the findViewById below and before any getter is read, or the lookups
        // find no inflated views.
        ActivityUtils.setContentView(this, R.layout.onboarding);
        backgroundView = findViewById(R.id.onboarding_background);
        Intrinsics.checkNotNullParameter(this, "<this>");
        // The new flags are ORed into the current ones, so visibility flags already set on the
        // decor view are kept.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // A lookup that finds nothing returns 0, and the height then falls back to 0 px, so
            // the top padding is simply cleared.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = Integer.valueOf(resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0).intValue();
            Intrinsics.checkNotNullExpressionValue(backgroundView, "backgroundView");
            // Only the top padding is replaced; for example a 72 px status bar gives a top padding
            // of 72 while left, right and bottom stay as laid out.
            backgroundView.setPadding(backgroundView.getPaddingLeft(), statusBarHeight, backgroundView.getPaddingRight(), backgroundView.getPaddingBottom());
        }
        Intrinsics.checkNotNullParameter(this, "ctx");
        ThemeProvider theme = ThemeProvider.Companion.get(this);
        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        // The gradient's two colour stops are theme colours 1 and 2, in that order.
        paintDrawable.setShaderFactory(new ShaderFactory(new int[]{theme.colors().color(1), theme.colors().color(2)}));
        // Runs on every API level; only the padding step above is limited to API 23 and up.
        backgroundView.setBackground(paintDrawable);
    }

    @Override // onboarding.OnboardingView
    public ImageContract getImage() {
        return (ImageContract) this.image.getValue();
    }

    @Override // onboarding.OnboardingView
    public AddressLinePresenter getMainText() {
        return (AddressLinePresenter) this.mainText.getValue();
    }

    @Override // onboarding.OnboardingView
    public AddressLinePresenter getSecondaryText() {
        return (AddressLinePresenter) this.secondaryText.getValue();
    }

    @Override // onboarding.OnboardingView
    public ButtonContract getNextButton() {
        return (ButtonContract) this.nextButton.getValue();
    }

    @Override // onboarding.OnboardingView
    public ButtonContract getPreviousButton() {
        return (ButtonContract) this.previousButton.getValue();
    }

    @Override // onboarding.OnboardingView
    public void setStoryLineProgress(int step, float progress) {
        Object value = this.storyLineView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-storyLineView>(...)");
        StoryLineView storyLineView = (StoryLineView) value;
        storyLineView.currentStep = step;
        storyLineView.progress = progress;
        storyLineView.invalidate();
    }

    @Override // onboarding.OnboardingView
    public void setStoryLineStepsCount(int stepsCount) {
        Object value = this.storyLineView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-storyLineView>(...)");
        ((StoryLineView) value).setStepsCount(stepsCount);
    }
}
