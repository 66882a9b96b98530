package com.lanviren.taxi.passenger.view;

import app.modal.BottomBarActivity;

import core.AppState;

import framework.ChildManager;
import framework.LayoutDirectional;

/**
 * The signed-in home screen. It opens after sign-in; the map and its panel are not laid out yet.
 */
public final class PassengerMainActivity extends BottomBarActivity<AppState, ChildManager, LayoutDirectional.Callback<?>> {
}
