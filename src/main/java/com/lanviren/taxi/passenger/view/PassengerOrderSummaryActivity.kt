/*
 * Builds the passenger order summary screen: a map fragment, pickup and destination cards, payment
 * controls and a horizontal list of services, each exposed to the OrderSummaryView contract
 * through a presenter created on first access. onCreate inflates the layout, pads the toolbar by
 * the window inset, sets themed icons and wires the map's my-location button. The services
 * RecyclerView gets three collaborators. ServiceItemDecoration pads the list edges so every item,
 * including the last, can reach the start position. ServiceSnapScrollListener and
 * ServiceTouchListener each choose a target adapter position and hand it to ServiceSmoothScroller,
 * which aligns that item to the start edge at the same offset the decoration gives the first item.
 */
package com.lanviren.taxi.passenger.view

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.design.customviews.ProgressPlaceholder
import com.lanviren.taxi.passenger.R
import contracts.ActionBarPresenter
import contracts.AddressContract
import contracts.AddressLinePresenter
import contracts.ButtonContract
import contracts.CollapseAnimatorView
import contracts.HintContract
import contracts.ImageContract
import contracts.LoadState
import contracts.ValueContract
import app.modal.BottomBarActivity
import app.modal.ToolbarBackButtonPresenter
import screens.OrderSummaryView
import orders.OrderSummaryContract
import views.ActivityView
import views.AddressLineView
import views.ButtonView
import views.ImageViewWrapper
import views.ViewWrapper
import core.AppComponent
import core.AppState
import adapters.ServiceAdapter
import drawables.StateListDrawableBuilder
import drawables.ThemeProvider
import extensions.onApplyWindowInsets
import extensions.setupContentView
import extensions.uiLazy
import listeners.PickupLayoutListener
import map.MapEvent
import model.ItemModel
import presentation.TaxiMapFragment
import presenters.ServiceListPresenter
import shapes.GradientDrawableBuilder
import theme.ColorScheme
import java.util.function.Consumer

/**
 * Each presenter property below is built by a uiLazy delegate that resolves view ids from the
 * passenger_order_summary layout. Nothing may touch these properties before setupContentView runs
 * in onCreate, or the lookups find no views.
 */
class PassengerOrderSummaryActivity
    : BottomBarActivity<AppState, AppComponent, OrderSummaryContract.Callback<*>>()
    , OrderSummaryView
{
    override val backButtonPresenter: ActionBarPresenter by uiLazy {
        ToolbarBackButtonPresenter(ActivityView(this, R.id.order_summary_back_button), backHandler())
    }
    // The non-null cast throws if the layout lacks a map_fragment or holds a different fragment
    // type there.
    val mapFragment: TaxiMapFragment by uiLazy {
        supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
    }
    // @JvmField exposes this as a plain public field with no getter or setter.
    @JvmField var isMapReady = false

    override val pickupPresenter: AddressContract by uiLazy { LocationPresenter(this, R.id.order_summary_pickup) }
    // The set-destination card and the destination card are separate views. The first is driven as
    // a button and the second as an address with its own presenter.
    private val setDestinationButtonView by uiLazy {
        findViewById<CardView>(R.id.order_summary_set_destination)
    }
    override val setDestinationPresenter: ButtonContract by uiLazy {
        ButtonPresenter(this, setDestinationButtonView)
    }
    private val destinationButtonView by uiLazy {
        findViewById<CardView>(R.id.order_summary_destination)
    }
    override val destinationPresenter: AddressContract by uiLazy {
        BackButtonPresenter(this, destinationButtonView)
    }
    override val addStopButton: ButtonContract by uiLazy {
        ButtonView<View>(this, R.id.order_summary_add_stop_on_destination)
    }
    // Both multipoint views go to one presenter that takes an Int value.
    override val multipointsPresenter: ValueContract<Int> by uiLazy {
        MultipointsPresenter(
            findViewById(R.id.order_summary_destination_multipoints1),
            findViewById(R.id.order_summary_destination_multipoints2),
            this
        )
    }
    // Horizontal, non-reversed layout. The presenter starts disabled, so the list begins
    // non-interactive until something enables it.
    override val serviceListPresenter: LoadState<ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem>> by uiLazy {
        ServiceListPresenter(
            this, R.id.order_summary_services, ServiceListAdapter(),
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), true
        ).apply { isEnabled = false }
    }

    override val paymentTypeImagePresenter: ImageContract by uiLazy {
        ImageViewWrapper<ImageView>(this, R.id.order_summary_payment_type_image)
    }

    override val optionsButton: ButtonContract by uiLazy { ButtonView<View>(this, R.id.order_summary_options) }
    override val paymentTypeButton: ButtonContract by uiLazy { ButtonView<View>(this, R.id.order_summary_payment_type_button) }
    override val paymentTypeTextPresenter: AddressLinePresenter by uiLazy {
        AddressLineView<TextView>(this, R.id.order_summary_payment_type_text)
    }
    override val paymentTypeHintPresenter: HintContract by uiLazy { PaymentTypeHintPresenter(this, R.id.order_summary_payment_type_hint) }
    override val setPickupButton: ButtonContract by uiLazy {
        ButtonView<View>(this, R.id.order_summary_set_pickup)
    }
    override val transactionFeeHintPresenter: AddressLinePresenter by uiLazy {
        AddressLineView<TextView>(this, R.id.order_summary_transaction_fee_hint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base onCreate already finished the activity, skip layout inflation and every view
        // lookup.
        if (isFinishing) {
            return
        }

        setupContentView(R.layout.passenger_order_summary)
        // The single value given to the callback becomes the toolbar's top padding, and its other
        // three paddings are kept. This pushes the toolbar content below the inset area.
        onApplyWindowInsets {
            val window = findViewById<View>(R.id.order_summary_toolbar)
            window.setPadding(
                window.paddingLeft, it, window.paddingRight, window.paddingBottom
            )
        }

        // Pickup uses icon A, and both destination views (the set button and the filled card) use
        // icon B.
        findViewById<AppCompatImageView>(R.id.order_summary_pickup_icon)
            .setImageDrawable(ThemeProvider.getDrawable(ThemeProvider.Icon.A, this))

        findViewById<AppCompatImageView>(R.id.order_summary_set_destination_icon)
            .setImageDrawable(ThemeProvider.getDrawable(ThemeProvider.Icon.B, this))

        findViewById<AppCompatImageView>(R.id.order_summary_destination_icon)
            .setImageDrawable(ThemeProvider.getDrawable(ThemeProvider.Icon.B, this))

        mapFragment.setMyLocationButton(findViewById(R.id.order_summary_my_location))

        // Decoration, snap-on-idle scrolling and tap-to-scroll all share the ServiceSmoothScroller
        // alignment, so they must stay consistent in their edge offsets.
        findViewById<RecyclerView>(R.id.order_summary_services)
            .apply {
                addItemDecoration(ServiceItemDecoration(this@PassengerOrderSummaryActivity.resources))
                addOnScrollListener(ServiceSnapScrollListener())
                addOnItemTouchListener(ServiceTouchListener(this))
            }

        findViewById<View>(R.id.order_summary_pickup)
            .addOnLayoutChangeListener(PickupLayoutListener(this))
    }

    override fun setMapEventListener(listener: Consumer<MapEvent>) {
        mapFragment.setOnMapEventListener(listener)
    }

    // Only view creation is overridden here. The item is inflated with attachToRoot false, because
    // RecyclerView attaches it itself.
    class ServiceListAdapter : ServiceAdapter {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ServiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.service_item, parent, false))
        }

        /**
         * Builds the selection background and the presenters for one service item. Each holder
         * owns its own drawable instances.
         */
        class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view), OrderSummaryView.ServiceItemView {
            override val serviceNamePresenter: AddressLinePresenter
            override val tripCostPresenter: AddressLinePresenter
            override val progressPresenter: CollapseAnimatorView
            override val selectionPresenter: CollapseAnimatorView
            override val serviceImagePresenter: ImageContract
            override val discountPresenter: AddressLinePresenter
            val backgroundDrawable: Drawable

            init {
                val context = view.context
                val dimen = context.resources.getDimension(R.dimen.button_corner_radius)
                // Eight floats cover four corners with an x and a y radius each, all set to the
                // same corner radius.
                val radii = FloatArray(8) { dimen }

                // One dip converted to pixels and truncated. At density 2.0 this gives 2px, and at
                // 1.5 the 1.5px result becomes 1px.
                val inset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics,
                ).toInt()

                val fillDrawable = GradientDrawableBuilder().apply {
                    setColor(ContextCompat.getColor(context, R.color.technical_6))
                    setCornerRadii(radii)
                }.drawable

                // Unselected items show the plain fill, selected ones get an inset fill with a stroke on top
                val stateBuilder = StateListDrawableBuilder()
                stateBuilder.add(fillDrawable, selected = false)
                // The selected state layers an inset copy of the fill under a stroke. The copy
                // comes from constantState.newDrawable because one Drawable instance cannot sit in
                // two places with different bounds. The !! throws if the fill has no constant
                // state.
                stateBuilder.add(
                    LayerDrawable(
                        arrayOf(
                            LayerDrawable(arrayOf(fillDrawable.constantState!!.newDrawable())).apply { setLayerInset(0, inset, inset, inset, inset) },
                            GradientDrawableBuilder().apply {
                                setStroke(
                                    context.resources.getDimensionPixelSize(R.dimen.contour_size_S),
                                    ColorScheme.from(context).primaryColors().shade(2)
                                )
                                setCornerRadii(radii)
                            }.drawable
                        )
                    )
                )
                // On a state change the new background appears at once, while the outgoing one
                // fades out over 200 ms.
                this.backgroundDrawable = stateBuilder.build().apply {
                    setExitFadeDuration(200)
                    setEnterFadeDuration(0)
                }

                val serviceNameView = view.findViewById<TextView>(R.id.service_item_name)
                val tripCostView = view.findViewById<TextView>(R.id.service_item_cost)
                val progressView = view.findViewById<ProgressPlaceholder>(R.id.service_item_cost_progress)
                val serviceImageView = view.findViewById<ImageView>(R.id.service_item_image)
                val viewWrapper = view.findViewById<TextView>(R.id.serivce_item_discount)
                viewWrapper.setBackgroundColor(
                        ColorScheme.from(viewWrapper.context).secondaryColors().shade(2)
                )

                // This presenter reinterprets visibility as selection: setVisible toggles
                // isSelected, which switches the state-list background built above rather than
                // showing or hiding the container.
                selectionPresenter = object : ViewWrapper<View>(view, R.id.service_item_container) {

                    init {
                        this.view.setBackground(backgroundDrawable)
                    }

                    override fun setVisible(isVisible: Boolean) {
                        this.view.isSelected = isVisible
                    }
                }
                serviceNamePresenter = AddressLineView(serviceNameView)
                tripCostPresenter = AddressLineView(tripCostView)
                progressPresenter = object : CollapseAnimatorView {
                    override fun setVisible(isVisible: Boolean) {
                        // GONE also removes the progress placeholder from layout, rather than just
                        // hiding it.
                        progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }
                serviceImagePresenter = ImageViewWrapper(serviceImageView)
                discountPresenter = AddressLineView(viewWrapper)
            }
        }
    }

    // Gives spacing between items and a larger leading gap before the first item. The trailing gap
    // after the last item is computed from its width.
    class ServiceItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
        val spacing: Int = resources.getDimensionPixelOffset(R.dimen.size_S)
        val edgeSpacing: Int = resources.getDimensionPixelOffset(R.dimen.size_L)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position keep the outRect they were given.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val itemCount = state.itemCount
            var end = 0
            // Only position 0 gets the leading edge spacing. With a single item, position 0 is
            // also the last, so it gets both the leading gap and the computed trailing gap.
            val start = if (position == 0) edgeSpacing else 0
            val lastPosition = itemCount - 1
            if (position < lastPosition) {
                end = spacing
            } else if (itemCount > 0 && position == lastPosition) {
                // The last item gets enough trailing space to be scrolled up to the start edge
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
                )
                // Measuring with UNSPECIFIED and laying out here sets view.width before the item
                // is laid out normally, so the next line can use its natural width.
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                // Example: parent 1080px, item 300px, edgeSpacing 48px gives end = 732. The last
                // item can then scroll until its leading edge sits 48px from the start, the same
                // place the first item rests.
                end = parent.width - view.width - edgeSpacing
            }
            // Offsets are computed as leading/trailing and swapped into left/right for RTL.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                outRect.left = start
                outRect.right = end
            } else {
                outRect.left = end
                outRect.right = start
            }
        }
    }

    class ServiceSnapScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Sum of horizontal scroll deltas since the last idle state. It is reset after each snap,
         * so it reflects only the most recent gesture's net direction.
         */
        var scrolledX = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A negative net dx in LTR (positive in RTL) means the content was moved back
                // toward the first item.
                val scrolledToStart = if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR) scrolledX < 0 else scrolledX > 0
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val location = IntArray(2)
                val childCount = recyclerView.childCount
                // Stays 0 if no visible child passes the threshold, which snaps to the first
                // adapter position.
                var targetPosition = 0
                // Snap to the first child that is visible beyond a threshold depending on the scroll direction
                for (i in 0 until childCount) {
                    val child = layoutManager.getChildAt(i)!!
                    // Example with a 200px child whose leading edge sits at x = -60. Scrolling
                    // forward, the threshold is 50 and -60 + 50 is not > 0, so the next child
                    // wins. Scrolling back, the threshold is 150 and 90 > 0, so this partly hidden
                    // child wins.
                    val threshold = (child.width * (if (scrolledToStart) 0.75f else 0.25f)).toInt()
                    // Positions are in window coordinates, so the test compares against the
                    // window's leading edge rather than the RecyclerView's.
                    child.getLocationInWindow(location)
                    if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // Mirrors the x position so it measures from the right edge in RTL,
                        // letting the same threshold test work in both directions.
                        location[0] = recyclerView.width - location[0] - child.width
                    }
                    if (location[0] + threshold > 0) {
                        // Adds the loop index to the first attached child's adapter position,
                        // which relies on children being attached in adapter order.
                        targetPosition = recyclerView.getChildAdapterPosition(layoutManager.getChildAt(0)!!) + i
                        break
                    }
                }
                val scroller = ServiceSmoothScroller(recyclerView)
                scroller.targetPosition = targetPosition
                layoutManager.startSmoothScroll(scroller)
                scrolledX = 0
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledX += dx
        }
    }

    // Aligns the target item to the start edge. Non-first items are shifted by edgeOffset, the
    // same size_L dimension the decoration uses for the first item's leading gap, so every snapped
    // item rests at the same position.
    class ServiceSmoothScroller(val serviceTypeList: RecyclerView) : LinearSmoothScroller(serviceTypeList.context) {
        val edgeOffset: Int = serviceTypeList.context.resources.getDimensionPixelOffset(R.dimen.size_L)

        override fun calculateDxToMakeVisible(view: View?, snapPreference: Int): Int {
            // A null view is treated like the first item and gets no extra offset.
            val isFirst = view == null || serviceTypeList.getChildAdapterPosition(view) == 0
            val isLtr = serviceTypeList.layoutDirection == View.LAYOUT_DIRECTION_LTR
            // The offset's sign follows layout direction, so the item lands edgeOffset inward from
            // the start edge in both LTR and RTL.
            return super.calculateDxToMakeVisible(view, snapPreference) +
                if (!isFirst) (if (isLtr) edgeOffset else -edgeOffset) else 0
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel scale inversely with screen density. At 440 dpi this is about
            // 0.227 ms/px, so 1000px takes about 227 ms. The !! throws if no metrics are passed.
            return 100f / displayMetrics!!.densityDpi
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            val time = super.calculateTimeForScrolling(dx)
            // Non-zero scrolls last at least 150 ms, while a zero result stays 0 so a scroll with
            // no distance finishes at once.
            return if (time != 0) Math.max(150, time) else 0
        }

        override fun getHorizontalSnapPreference(): Int {
            // The start edge is the right side in RTL, hence SNAP_TO_END there.
            return if (serviceTypeList.layoutDirection == View.LAYOUT_DIRECTION_LTR) SNAP_TO_START else SNAP_TO_END
        }
    }

    class ServiceTouchListener(val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {
        /**
         * onSingleTapUp returning true makes the detector report true only on the up event of a
         * tap, not on drags or flings.
         */
        val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })

        /**
         * Because this always returns false, the RecyclerView keeps routing every event of the
         * gesture here. The detector therefore sees the full down-to-up sequence, while the
         * children and scrolling still receive the touches.
         */
        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            val child = view.findChildViewUnder(event.x, event.y)
            if (child != null && gestureDetector.onTouchEvent(event)) {
                // A tapped item is scrolled into the snapped position
                val position = view.getChildAdapterPosition(child)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val scroller = ServiceSmoothScroller(recyclerView)
                scroller.targetPosition = position
                layoutManager.startSmoothScroll(scroller)
            }
            return false
        }

        /**
         * RecyclerView only calls this for a listener that intercepted, which this one never does.
         */
        override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
