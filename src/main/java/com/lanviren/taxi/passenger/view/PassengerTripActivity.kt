/*
 * This activity drives the passenger trip screen. It sets the trip layout and shifts the toolbar,
 * SOS button and side-menu drawer below the top inset. It then hands out widget wrappers for the
 * screen's parts through the trip view interface. Most wrappers are created lazily on first
 * request. The driver, tips, add-card and destination getters all reach through one trip-info
 * holder. That holder controls a bottom sheet and keeps the map's bottom padding matched to the
 * sheet's peek height. Nested factory and holder classes build the recycler rows for operations,
 * tip chips and status messages.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanviren.taxi.passenger.R
import java.util.function.Consumer
import adapters.SimpleViewHolderFactory
import adapters.ViewHolderFactory
import core.AppComponent
import core.AppState
import app.modal.BottomBarActivity
import binding.ItemBinding
import app.views.TripView as HasBottomBar
import app.views.TripView.TripStatusType
import drawables.Backgrounds
import extensions.setVisible
import items.ListItem
import framework.LayoutDirectional
import lists.RecyclerListView
import lists.SimpleListView
import lists.SpacingDecoration
import map.TaxiMap
import app.view.SideMenuPresenter
import messages.MessageItemView
import navigation.SideMenuView
import com.lanviren.taxi.android.presentation.TaxiMapFragment
import status.StatusBackgroundView
import theme.Colors
import theme.ThemeProvider
import utils.LazyUtils
import utils.SimpleAnimationListener
import ui.ViewUtils
import views.AddressLineView
import views.BaseWidget
import views.ButtonView
import views.ImageViewWrapper
import widgets.ClickableWidget
import widgets.ImageWidget
import widgets.ItemListWidget
import widgets.ListWidget
import widgets.StyledWidget
import widgets.TextWidget
import widgets.Widget

/**
 * The lazy widgets look up views and the map fragment on first access, so no getter may be called
 * before onCreate has set the content layout.
 */
class PassengerTripActivity : BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<*>>(), HasBottomBar {

    /**
     * Assigned in onCreate; calling sideMenuView() earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sideMenu : SideMenuPresenter

    private val sosButtonLazy = LazyUtils.lazyValue { SosButton(this, R.id.sos_button) }
    private val orderProgressContainer = LazyUtils.lazyValue { BaseWidget<View>(this,R.id.order_creating_progress_container) }
    private val orderProgressStatus = LazyUtils.lazyValue { AddressLineView<TextView>(this,R.id.order_creating_progress_status) }
    private val orderProgressCancel = LazyUtils.lazyValue { ButtonView<Button>(this,R.id.order_creating_progress_cancel_button) }
    private val tripInfoStatus = LazyUtils.lazyValue { TripStatusHolder(this,R.id.trip_info_status_container)}
    /**
     * Building this forces the map fragment and side-menu button lookups. The button is passed as
     * the holder's sheetView, so it is shown and hidden together with the sheet.
     */
    private val tripInfo = LazyUtils.lazyValue { TripInfoHolder(this,R.id.trip_info_container,mapFragment.value,sideMenuButton.value) }
    /**
     * These four values are read from the trip-info holder, so the first call to any driver, tips,
     * add-card or destination getter builds the whole bottom sheet holder.
     */
    private val driverInfo = LazyUtils.lazyValue { tripInfo.value.driverInfo }
    private val addCardInfo = LazyUtils.lazyValue { tripInfo.value.addCardInfo }
    private val destinationInfo = LazyUtils.lazyValue { tripInfo.value.destinationInfo }
    private val tipsInfo = LazyUtils.lazyValue { tripInfo.value.tipsInfo }
    private val sideMenuButton = LazyUtils.lazyValue { findViewById<ImageButton>(R.id.trip_info_side_menu_button)}
    /**
     * If no fragment has this id, the unchecked as cast throws instead of yielding null.
     */
    private val mapFragment = LazyUtils.lazyValue { supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the inset listener and any lazy lookup, because both search the
        // view hierarchy it creates.
        ViewUtils.setContentLayout(this, R.layout.passenger_trip)

        // The callback may fire many times. Toolbar and drawer padding are overwritten rather than
        // added to, so repeated insets don't accumulate. For example, base margin 16 with inset 24
        // gives 40, and a later inset of 30 gives 46, not 70.
        ViewUtils.setOnTopInsetChanged(this) { top ->
            findViewById<View>(R.id.trip_toolbar).run {
                setPadding(paddingLeft,top,paddingRight,paddingBottom)
            }
            findViewById<View>(R.id.sos_button).run {
                val layoutParams = this.layoutParams as MarginLayoutParams
                // The layout's own margin is kept in the view's tag, so each inset callback sets
                // the margin to it plus the top inset.
                val baseMargin = (tag as? Int) ?: layoutParams.topMargin.also { tag = it }
                layoutParams.topMargin = baseMargin + top
                this.layoutParams = layoutParams
            }
            // All sides except the top are reset to zero, so any horizontal or bottom padding from
            // the layout is dropped.
            findViewById<FrameLayout>(R.id.side_menu_drawer).setPadding(0,top,0,0)
        }

        sideMenu = SideMenuPresenter(this)
        // This is the first access to the lazy button. The click handler only toggles the drawer
        // and holds no state of its own.
        sideMenuButton.value.setOnClickListener {
            sideMenu.toggleDrawer()
        }
        mapFragment.value.setMyLocationView(
            findViewById<ImageView>(R.id.trip_info_my_location)
        )
    }

    override fun sideMenuView(): SideMenuView {
        return sideMenu
    }

    override fun carColor(): TextWidget = driverInfo.value.carColor

    override fun statusTitle(): TextWidget = tripInfoStatus.value.titleText

    override fun carModel(): TextWidget = driverInfo.value.carModel

    override fun driverRating(): TextWidget = driverInfo.value.rating

    override fun carNumber(): TextWidget = driverInfo.value.carNumber

    override fun statusBackground(): StyledWidget = tripInfoStatus.value.background

    override fun tipsSubtitle(): TextWidget = tipsInfo.value.tipsSubtitle

    override fun statusSubtitle(): TextWidget = tripInfoStatus.value.subtitleText

    override fun messageButton(): ClickableWidget = driverInfo.value.messageButton

    /**
     * The order-progress widgets are independent of the trip-info holder, so requesting them does
     * not build the bottom sheet.
     */
    override fun orderProgressView(): Widget = orderProgressContainer.value

    override fun sosButtonView(): ClickableWidget = sosButtonLazy.value

    override fun destinationTitle(): TextWidget = destinationInfo.value.destinationTitle

    override fun orderProgressStatusView(): TextWidget = orderProgressStatus.value

    override fun cancelOrderButton(): ClickableWidget = orderProgressCancel.value

    override fun companyName(): TextWidget = driverInfo.value.companyName

    override fun tipsTitle(): TextWidget = tipsInfo.value.tipsTitle

    override fun changeTipsButton(): ClickableWidget = tipsInfo.value.changeTipsButton

    override fun addCardButton(): ClickableWidget = addCardInfo.value.addCardButton

    /**
     * Returns the whole add-card container, while addCardButton() returns only its button.
     */
    override fun addCard(): Widget = addCardInfo.value

    /**
     * The messages list is itself lazy inside the status holder, so its list view is built on the
     * first call here.
     */
    override fun statusMessages(): ListWidget = tripInfoStatus.value.messagesList.value

    override fun destinationSubtitle(): TextWidget = destinationInfo.value.destinationSubtitle

    override fun operations(): ItemListWidget<ItemBinding<HasBottomBar.OperationView, ListItem<*, *>>> =
        tripInfo.value.operations.value

    override fun callButton(): ClickableWidget = driverInfo.value.callButton

    override fun tipsList(): ItemListWidget<ItemBinding<HasBottomBar.TipView, ListItem<*, *>>> = tipsInfo.value.chips

    override fun driverAvatar(): ImageWidget = driverInfo.value.avatar

    override fun driverName(): TextWidget = driverInfo.value.driverName

    override fun tipsInfoView(): Widget = tipsInfo.value

    override fun tripInfoView(): Widget = tripInfo.value

    override fun driverInfoView(): Widget = driverInfo.value

    override fun tripStatusView(): Widget = tripInfoStatus.value

    override fun destinationView(): Widget = destinationInfo.value

    /**
     * viewType is ignored, so every row is an OperationHolder. attachToRoot is false because the
     * RecyclerView attaches rows itself.
     */
    class OperationViewProvider : ViewHolderFactory {

        override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return OperationHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.passenger_trip_info_operation_item, parent, false)
            )
        }

    }

    /**
     * The title and hint wrappers are created on the first call to title() or hint(), not when the
     * row is inflated.
     */
    class OperationHolder(view: View) : RecyclerView.ViewHolder(view), HasBottomBar.OperationView {
        val operationTitle = lazy { AddressLineView<TextView>(view, R.id.trip_info_operation_title) }
        val operationHint = lazy { HintView(view, R.id.trip_info_operation_hint) }

        override fun title(): TextWidget = operationTitle.value

        override fun hint(): TextWidget = operationHint.value
    }

    /**
     * The padding consumer is forwarded unchanged to the map fragment.
     */
    override fun setPadding(padding: Consumer<TaxiMap>) {
        mapFragment.value.setPadding(padding)
    }

    /**
     * The view behind this id must be a direct child of a CoordinatorLayout carrying a bottom
     * sheet behavior. Otherwise BottomSheetBehavior.from throws IllegalArgumentException while the
     * holder is being built.
     */
    class TripInfoHolder(activity: Activity,id: Int,val mapFragment : TaxiMapFragment,val sheetView: View?) : BaseWidget<View>(activity,id) {
        val tripStatusView = view.findViewById<View>(R.id.trip_info_status_container)
        val arrowView = view.findViewById<ImageView>(R.id.trip_info_arrow)
        val bottomSheet: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)

        val driverInfo = DriverInfoHolder(view, R.id.trip_info_driver_container)

        val tipsInfo = TipsInfoHolder(view, R.id.trip_info_tips_info_container)

        val addCardInfo = AddCardHolder(view, R.id.trip_info_add_card_container)

        val destinationInfo = DestinationHolder(view, R.id.trip_info_destination_container)

        val operations = lazy {
            RecyclerListView<RecyclerView, HasBottomBar.OperationView, ListItem<*, *>>(
                view,
                R.id.passenger_trip_info_operations,
                OperationViewProvider()
            )
        }

        /**
         * The runnables are kept as fields so removeCallbacks can cancel exactly the instances
         * that were posted earlier.
         */
        val hideRunnable = Runnable { setExpanded(false) }
        val showRunnable = Runnable { setExpanded(true) }
        val swipeUpIcon = ContextCompat.getDrawable(activity, R.drawable.ic_swipe_up)!!
        val swipeDownIcon = ContextCompat.getDrawable(activity, R.drawable.ic_swipe_down)!!

        init {
            // Every layout change of the container recomputes the peek height and map padding, so
            // changes in the status block's size reach the map.
            view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> updateMapPadding() }
            bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet : View,newState: Int) {
                    // The arrow shows the swipe-down icon only in the fully expanded state.
                    // Collapsed, dragging, settling and hidden states all show swipe-up.
                    arrowView.setImageDrawable(if (newState == BottomSheetBehavior.STATE_EXPANDED) swipeDownIcon else swipeUpIcon)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }

        /**
         * Visibility changes at once, but the sheet state change is posted to run after the view
         * is laid out. Pending runnables are removed first, so only the last request in a burst
         * runs. For example, setVisible(true) followed by setVisible(false) in the same frame runs
         * only the hide.
         */
        override fun setVisible(visible: Boolean) {
            this.view.setVisible(visible)
            this.view.removeCallbacks(hideRunnable)
            this.view.removeCallbacks(showRunnable)
            this.view.post(if (visible) showRunnable else hideRunnable)
        }

        fun setExpanded(expanded: Boolean) {
            // "Expanded" here means shown at peek height (STATE_COLLAPSED), not STATE_EXPANDED.
            // Hideable is switched on before the state is set to hidden, since the behavior
            // rejects the hidden state on a non-hideable sheet. Switching it off while shown stops
            // the user from swiping the sheet away.
            bottomSheet.isHideable = !expanded
            bottomSheet.state = if (!expanded) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED
            updateMapPadding()
            sheetView.setVisible(expanded)
        }

        /**
         * Peek height is the status block's height plus its bottom margin, counted only when both
         * the block and the sheet are visible, plus the trip_bottom_sheet_peek_height dimension.
         * Example: height 120, margin 16 and dimension 80 give 216. With the status block gone,
         * the result is 80.
         */
        fun updateMapPadding() {
            val peekHeight = (if (tripStatusView.visibility == View.VISIBLE && view.visibility == View.VISIBLE) {
                val containerHeight = tripStatusView.height
                containerHeight + ((tripStatusView.layoutParams as? MarginLayoutParams)?.run { bottomMargin } ?: 0)
            } else 0) + view.resources.getDimensionPixelOffset(R.dimen.trip_bottom_sheet_peek_height)
            // A hidden sheet gets peek height 0, but the map padding below still receives the
            // computed value, which includes the dimension offset.
            bottomSheet.peekHeight = if (view.visibility == View.VISIBLE) peekHeight else 0
            mapFragment.setMapPadding(0, 0, 0, peekHeight)
        }
    }

    class TripStatusHolder(activity: Activity,id: Int) : BaseWidget<View>(activity,id) {
        val titleView: TextView = view.findViewById<TextView>(R.id.trip_info_status_title)
        val subtitleView: TextView = view.findViewById<TextView>(R.id.trip_info_status_subtitle)
        /**
         * When the status type changes, the title and subtitle text colours change with it.
         * titleView and subtitleView are declared above, so they already exist when this lambda
         * can run.
         */
        val background = StatusBackgroundView(view,R.id.trip_info_status_background).apply {
            onChanged = { type ->
                val themeProvider = ThemeProvider.get(this@TripStatusHolder.view.context)
                val textColorId = when(type) {
                    TripStatusType.FIRST -> themeProvider.colors().color(6)
                    TripStatusType.SECOND -> themeProvider.secondaryTextColor()
                    TripStatusType.THIRD -> themeProvider.primaryTextColor()
                }
                titleView.setTextColor(textColorId)
                subtitleView.setTextColor(textColorId)
            }
        }

        val titleText = AddressLineView<TextView>(titleView)
        val subtitleText = AddressLineView<TextView>(subtitleView)

        /**
         * The list is looked up through the activity rather than this holder's view, and rows are
         * spaced with the same S/L spacing used for the tip chips.
         */
        val messagesList = lazy {
            SimpleListView(
                activity,
                R.id.trip_info_status_messages_list,
                TripMessagesProvider(),
                0,
                SpacingDecoration(view.resources, R.dimen.size_S, R.dimen.size_L)
            )
        }

        /**
         * One animation instance is reused for every hide.
         */
        private val animation = StatusAnimation(view)

        /**
         * clearAnimation runs before the view is made visible. If clearing ends a running
         * slide-out and its end listener hides the view, the view is still shown afterwards.
         * Hiding leaves the view visible while it slides, and the listener hides it at the end.
         */
        override fun setVisible(visible: Boolean) {
            if (visible) {
                view.clearAnimation()
                view.setVisible(true)
            } else {
                view.startAnimation(animation)
            }
        }

        /**
         * Slides the view down by its own height over 500 ms. The accelerate interpolator with its
         * default factor squares the elapsed fraction. For a 200 px view at 250 ms,
         * interpolatedTime is 0.25 and the offset is 50 px; at 500 ms the offset is 200 px.
         */
        class StatusAnimation(view: View) : Animation() {
            private var viewHeight = 0

            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                t?.matrix?.setTranslate(0.0f,viewHeight * interpolatedTime)
            }

            /**
             * The framework calls this with the view's size before the first frame, which is where
             * the slide distance is captured.
             */
            override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
                super.initialize(width, height, parentWidth, parentHeight)
                viewHeight = height
            }

            init {
                // Only the end callback acts: the view is marked hidden once the slide finishes.
                setAnimationListener(SimpleAnimationListener({ }, { view.setVisible(false) }))
                interpolator = AccelerateInterpolator()
                duration = 500
            }
        }
    }

    class TripMessagesProvider : SimpleViewHolderFactory {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.button_item, parent, false))
        }

        class MessageHolder(view: View) : RecyclerView.ViewHolder(view), MessageItemView {
            init {
                // Fails fast when the item layout has no button.
                val button: View = view.findViewById(R.id.button_item)
            }
        }
    }

    class TipsInfoHolder(view: View,id: Int) : BaseWidget<View>(view,id) {

        /**
         * The provider casts the inflated root to Button, so tip_item's root must be a Button.
         * Because a Button has no children, findViewById here matches only the button itself, so
         * the label wrapper finds a view only if the root carries the tip_button id.
         */
        class TipButtonHolder(view: Button) : RecyclerView.ViewHolder(view), HasBottomBar.TipView {
            val tipButton = lazy { AddressLineView<TextView>(view.findViewById<TextView>(R.id.tip_button)) }
            val tipAction = lazy { TipButtonView(view) }
            init {
                // Background and text colour are set in code from the item's context, replacing
                // whatever the tip_item layout declares.
                view.background = Backgrounds.buttonBackground(itemView.context)
                view.setTextColor(Colors.buttonTextColor(itemView.context))
            }

            override fun action(): Widget = tipAction.value

            override fun label(): TextWidget = tipButton.value
        }
        /**
         * Like the operations factory, this ignores viewType and lets the RecyclerView attach the
         * inflated row.
         */
        class TipButtonProvider : ViewHolderFactory {

            override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return TipButtonHolder(LayoutInflater.from(parent.context).inflate(R.layout.tip_item,parent,false) as Button)
            }
        }

        val tipsTitle = AddressLineView<TextView>(view,R.id.trip_info_tips_info_title)
        val tipsSubtitle = AddressLineView<TextView>(view,R.id.trip_info_tips_info_subtitle)
        val changeTipsButton = ButtonView<TextView>(view,R.id.trip_info_tips_info_change_tips)


        /**
         * The chips scroll horizontally in normal (non-reversed) order, with the same spacing
         * decoration as the status messages.
         */
        val chips = RecyclerListView<RecyclerView, HasBottomBar.TipView, ListItem<*, *>>(view,R.id.trip_info_tips_info_chips,TipButtonProvider(),
            LinearLayoutManager(
                view.context,RecyclerView.HORIZONTAL,false),
            SpacingDecoration(view.resources, R.dimen.size_S, R.dimen.size_L)
        )
    }

    /**
     * Destination, add-card and driver holders are built eagerly when the trip-info holder is
     * created, so all their ids must exist in the sheet layout.
     */
    class DestinationHolder(view: View,id: Int) : BaseWidget<View>(view,id) {
        val destinationTitle = AddressLineView<TextView>(view,R.id.trip_info_destination_title)
        val destinationSubtitle = AddressLineView<TextView>(view,R.id.trip_info_destination_subtitle)
    }

    class AddCardHolder(view: View,id: Int) : BaseWidget<View>(view,id) {
        val addCardButton = ButtonView<Button>(view,R.id.trip_info_add_card_button)
    }

    class DriverInfoHolder(view: View,id: Int) : BaseWidget<View>(view,id) {
        val carModel = AddressLineView<TextView>(view,R.id.trip_info_driver_car_model)
        val carColor = AddressLineView<TextView>(view,R.id.trip_info_driver_car_color)
        val carNumber = AddressLineView<TextView>(view,R.id.trip_info_driver_car_number)
        val avatar = ImageViewWrapper<ImageView>(view,R.id.trip_info_driver_avatar)
        /**
         * Declared as an anonymous subclass but typed as the base wrapper, so callers see only
         * AddressLineView behavior.
         */
        val rating: AddressLineView<TextView> = object : AddressLineView<TextView>(view,R.id.trip_info_driver_rating) {}
        val callButton = ButtonView<Button>(view,R.id.trip_info_call)
        val messageButton = ButtonView<Button>(view,R.id.trip_info_message)
        val driverName = AddressLineView<TextView>(view,R.id.trip_info_driver_name)
        val companyName = AddressLineView<TextView>(view,R.id.trip_info_company_name)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
