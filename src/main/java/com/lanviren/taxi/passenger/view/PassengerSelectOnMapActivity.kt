/*
 * Activity for choosing a point on the map. Its pin, info card, address lines, confirm button and
 * back button are lazy wrappers, exposed as contract types to meet SelectOnMapView, and map move
 * events are forwarded from the map fragment. Each wrapper looks up its view by id on first
 * access, so the getters must not be called before setContentLayout in onCreate. On resume, a
 * one-shot layout task is queued for the confirm button's next draw.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import app.modal.BottomBarActivity
import app.modal.ToolbarBackButtonPresenter
import app.view.SelectOnMapLayoutTask
import com.lanviren.taxi.android.presentation.TaxiMapFragment
import com.lanviren.taxi.passenger.R
import contract.AddressLinePresenter
import contract.BackButtonPresenter
import contract.ButtonContract
import contract.InfoCardPresenter
import framework.LayoutDirectional.Callback
import java.util.function.Consumer
import map.MapCameraUpdate as MapEvent
import mappin.MapPinController
import mapwidgets.InfoCardView
import mapwidgets.PinView
import mapselect.SelectOnMapView
import core.AppComponent
import core.AppState
import ui.doOnTopInset
import ui.setContentLayout
import uikit.ActivityView
import views.AddressLineView
import views.ButtonView

class PassengerSelectOnMapActivity : BottomBarActivity<AppState, AppComponent, Callback<*>>(), SelectOnMapView {

    private val pinView by lazy { PinView(this, R.id.select_on_map_pin) }
    private val infoCard by lazy { InfoCardView(this, R.id.select_on_map_info_card) }

    /**
     * The actor is read when the back button is first accessed, not when the activity is built.
     */
    private val toolbarBackButton by lazy { ToolbarBackButtonPresenter(ActivityView(this, R.id.select_on_map_back_button), getActor()) }
    private val firstAddressLine by lazy { AddressLineView<TextView>(this, R.id.select_on_map_first_address_line) }
    private val secondAddressLine by lazy { AddressLineView<TextView>(this, R.id.select_on_map_second_address_line) }

    private val confirmButton by lazy {
        ButtonView<View>(this, R.id.select_on_map_confirm_button)
    }

    /**
     * Throws if R.id.map_fragment is absent or not a TaxiMapFragment, so it is valid only after
     * the layout is set.
     */
    val mapFragment by lazy { supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment }

    override fun getPinView(): MapPinController = pinView

    override fun getConfirmButton(): ButtonContract = confirmButton
    override fun getFirstAddressLine(): AddressLinePresenter = firstAddressLine
    override fun getSecondAddressLine(): AddressLinePresenter = secondAddressLine
    override fun getInfoCard(): InfoCardPresenter = infoCard
    override fun getBackButton(): BackButtonPresenter = toolbarBackButton

    override fun addMapListener(mapListener: Consumer<MapEvent>) = mapFragment.setMapMoveListener(mapListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.passenger_select_on_map)
        // Only the toolbar's top padding is replaced with the value the callback delivers; left,
        // right and bottom are kept.
        doOnTopInset { topPadding ->
            val toolbar = findViewById<View>(R.id.select_on_map_toolbar)
            toolbar.setPadding(
                    toolbar.paddingLeft,
                    topPadding,
                    toolbar.paddingRight,
                    toolbar.paddingBottom
            )
        }
        // Needs the layout set above, since both the fragment and the location view come from it.
        mapFragment.setMyLocationView(findViewById<ImageView>(R.id.select_on_map_my_location))
    }

    /**
     * Read only in onResume, so changing it later has no effect on a task already queued.
     */
    var isInteractionDisabled = false
    override fun onResume() {
        super.onResume()
        val button = findViewById<View>(R.id.select_on_map_confirm_button)
        // Both conditions are checked at each resume; a hidden or gone button gets no task, and
        // every qualifying resume queues another one.
        if (!isInteractionDisabled && button.visibility == View.VISIBLE) {
            // Runs once, right before the confirm button is next drawn.
            OneShotPreDrawListener.add(button, SelectOnMapLayoutTask(button, this, button))
        }
    }

}
