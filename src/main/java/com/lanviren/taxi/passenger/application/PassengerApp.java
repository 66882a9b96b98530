/*
 * Supplies the base application with its component flow and its configuration. createComponents
 * builds a checkout flow from the platform components, a new analytics instance, a one-item list
 * holding an order-tracking view and an icon registry bound to the application context.
 * createConfig hands configureChannels over as a callback, which copies colours and gradients from
 * loaded config data into the theme provider.
 */
package com.lanviren.taxi.passenger.application;

import android.content.Context;

import app.checkout.CheckoutFlow;
import app.icons.IconRegistry;
import app.wiring.PlatformComponents;

import analytics.Analytics;

import base.BaseApp;
import base.Defaults;

import config.ConfigData;

import core.AppComponent;
import core.AppState;

import flow.Flow;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import order.tracking.OrderTrackingView;

import setup.AppConfig;

import theme.ThemeProvider;

import java.util.List;

public final class PassengerApp extends BaseApp<AppState, AppComponent> {
    @Override
    public Flow<AppState, AppComponent> createComponents(PlatformComponents platformComponents) {
        Intrinsics.checkNotNullParameter(platformComponents, "platformComponents");
        // The list holds exactly one extra view, and that view is given this application object.
        List additionalViews = CollectionsKt.listOf(new OrderTrackingView(this));
        Analytics analytics = new Analytics();
        Context applicationContext = getApplicationContext();
        // Fails fast here, before the icon registry is built around a null context.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        IconRegistry iconRegistry = new IconRegistry(applicationContext);
        return new CheckoutFlow(platformComponents, analytics, additionalViews, iconRegistry);
    }

    @Override
    public AppConfig createConfig() {
        // configureChannels is passed as a method reference; this class never calls it itself, so
        // when it runs is up to AppConfig.
        return new AppConfig(this, "android/passenger", PassengerApp::configureChannels, Defaults.create());
    }

    /**
     * Writes through ThemeProvider's companion, so the two colour sets and two gradients land in
     * shared static state rather than on any one screen.
     */
    public static void configureChannels(ConfigData config) {
        ThemeProvider.Companion.setColor(ThemeProvider.ColorKind.PRIMARY, config.primaryColors);
        ThemeProvider.Companion.setColor(ThemeProvider.ColorKind.SECONDARY, config.secondaryColors);
        ThemeProvider.Companion.setGradient(ThemeProvider.ColorKind.PRIMARY, config.primaryGradient);
        ThemeProvider.Companion.setGradient(ThemeProvider.ColorKind.SECONDARY, config.secondaryGradient);
    }
}
