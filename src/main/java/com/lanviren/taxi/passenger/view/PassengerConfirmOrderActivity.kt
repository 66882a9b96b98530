/*
 * Runs the order confirmation screen over a TaxiMapFragment and serves the ConfirmOrderView
 * contract with wrappers for address lines, time, pin, info card, warning, details buttons and
 * order-creation progress, each produced through lazyView. onCreate sets the layout, pads the
 * toolbar for the top inset, gives the map its my-location button and hands the pin's content
 * visibility to a FadeScaleAction on the estimation content. onResume then schedules a one-time
 * ConfirmOrderLayoutTask for the details button just before its next draw.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import app.view.ConfirmOrderLayoutTask
import app.view.FadeScaleAction
import core.AppComponent
import core.AppState
import com.lanviren.taxi.android.presentation.TaxiMapFragment
import com.lanviren.taxi.design.customviews.AnimatedPinView
import com.lanviren.taxi.passenger.R
import controls.DetailsButtonView
import mapwidgets.InfoCardView
import mapwidgets.PinView
import framework.LayoutDirectional
import java.util.function.Consumer
import map.MapCameraUpdate
import app.modal.BottomBarActivity
import app.modal.ToolbarBackButtonPresenter
import order.ConfirmOrderView
import ui.ViewUtils
import util.lazyView
import uikit.ActivityView
import views.AddressLineView
import views.ButtonView
import views.ProgressView

class PassengerConfirmOrderActivity : BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<*>>(),
    ConfirmOrderView {
    private val backButtonView by lazyView { ToolbarBackButtonPresenter(ActivityView(this, R.id.confirm_order_back_button), getActor()) }
    private val infoCardView by lazyView { InfoCardView(this, R.id.confirm_order_info_card) }
    private val firstAddressView by lazyView { AddressLineView<TextView>(this, R.id.confirm_order_first_address_line) }
    private val secondAddressView by lazyView { AddressLineView<TextView>(this, R.id.confirm_order_second_address_line) }
    private val pinView by lazyView { PinView(this, R.id.pickup_location_pin) }
    private val timeValueView by lazyView { AddressLineView<TextView>(this, R.id.confirm_order_time_value) }
    private val timeDimensionView by lazyView { AddressLineView<TextView>(this, R.id.confirm_order_time_dimension) }
    private val pickupDetailsButtonView by lazyView { ButtonView<View>(this, R.id.confirm_order_pickup_details_button) }
    private val detailsButtonView by lazyView { DetailsButtonView(this, R.id.confirm_order_details_button) }
    private val warningTextView by lazyView { AddressLineView<TextView>(this, R.id.confirm_order_warning_text) }
    private val progressContainerView by lazyView { ProgressView<View>(this, R.id.order_creating_progress_container) }
    private val progressStatusView by lazyView { AddressLineView<TextView>(this, R.id.order_creating_progress_status) }
    private val progressCancelButtonView by lazyView { ButtonView<View>(this, R.id.order_creating_progress_cancel_button) }

    /**
     * map_fragment must hold a TaxiMapFragment; the as cast throws if it is missing or of another
     * type.
     */
    val mapFragment by lazyView {
        supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
    }

    /**
     * Only read in onResume here; while it stays false, each resume with a visible details button
     * queues the layout task again.
     */
    var hasAnimatedDetails = false

    override fun progressStatus() = progressStatusView

    override fun warningText() = warningTextView

    override fun detailsButton() = detailsButtonView

    override fun timeValue() = timeValueView

    override fun mapPinController() = pinView

    override fun pickupDetailsButton() = pickupDetailsButtonView

    override fun progressContainer() = progressContainerView

    override fun progressCancelButton() = progressCancelButtonView

    override fun firstAddressLine() = firstAddressView

    override fun secondAddressLine() = secondAddressView

    override fun backButtonPresenter() = backButtonView

    override fun infoCardPresenter() = infoCardView

    override fun timeDimension() = timeDimensionView

    /**
     * Forwards the consumer unchanged, null included, to the map fragment.
     */
    override fun setMapMoveListener(consumer: Consumer<MapCameraUpdate>?) = mapFragment.setMapMoveListener(consumer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.setContentLayout(this, R.layout.passenger_confirm_order)

        // Sets the top padding to the inset rather than adding to it, so repeated callbacks don't
        // stack padding; the other three sides keep their values.
        ViewUtils.setOnTopInsetChanged(this) { topInset ->
            findViewById<View>(R.id.confirm_order_toolbar).apply {
                setPadding(paddingLeft, topInset, paddingRight, paddingBottom)
            }
        }

        // Looked up after the layout is set on the line above, then handed to the map fragment.
        findViewById<ImageView>(R.id.confirm_order_my_location).let { mapFragment.setMyLocationView(it) }

        val infoContentView = findViewById<View>(R.id.confirm_order_estimation_content)
        // FadeScaleAction receives the pin's content visibility changes and acts on the estimation
        // content view.
        findViewById<AnimatedPinView>(R.id.pickup_location_pin)
            .setOnContentVisibilityListener(FadeScaleAction(infoContentView))
    }

    override fun onResume() {
        super.onResume()
        val detailsButton = findViewById<View>(R.id.confirm_order_details_button)
        // A hidden button is skipped; OneShotPreDrawListener runs the task once just before the
        // next draw, after layout has measured the button, then removes itself.
        if (!hasAnimatedDetails && detailsButton.visibility == View.VISIBLE) {
            OneShotPreDrawListener.add(detailsButton, ConfirmOrderLayoutTask(detailsButton, this, detailsButton))
        }
    }
}
