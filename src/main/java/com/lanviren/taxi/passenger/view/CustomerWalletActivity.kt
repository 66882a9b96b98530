/*
 * Shows a horizontal carousel of wallet cards above a vertical list of actions, and serves the
 * contract three presenters: a title line and the two lists. The wallet list picks one of two
 * holder types from the view type ordinal. A full card exposes text lines, a status icon and three
 * themed action buttons, while the NEW_WALLET card only paints a rounded gradient background.
 * SnapScrollListener sums the horizontal drag since the last snap and, when the list goes idle,
 * picks a card and starts a SnapScroller. That scroller aligns the card to the leading edge with
 * the same size_L inset the list uses as its content offset.
 */
package com.lanviren.taxi.passenger.view

import adapter.ViewHolderFactory
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.AppComponent
import app.AppState
import com.lanviren.taxi.passenger.R
import content.ContentLayout
import contract.CustomerWalletContract
import core.LayoutDirectional
import decoration.SpacingDecoration
import divider.ActionDividerDecoration
import divider.DividerStyle
import list.ItemList
import app.modal.ToolbarActivity
import shape.ShapeBuilder
import styles.ShapeStyles
import theme.ColorStateListBuilder
import theme.ThemeProvider.Companion as ThemeProvider
import wallet.WalletNewItem
import widget.AddressLineView
import widget.ButtonView
import widget.ImageViewWrapper

class CustomerWalletActivity : ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<*>>(),
    CustomerWalletContract {
    /**
     * Lazy, like the two lists below: each is built on the first presenter call, so those calls
     * belong after onCreate has set the content layout.
     */
    private val titleView by lazy { AddressLineView(this, R.id.wallet_title) }

    /**
     * Horizontal, non-reversed carousel; contentOffset uses size_L, the same dimension
     * SnapScroller adds when it aligns a card, so a snapped card sits at the list's own inset.
     */
    private val walletList by lazy {
        ItemList(
            this,
            R.id.wallet_wallet_list,
            WalletViewHolderFactory(),
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
            false,
            dividerDecoration = SpacingDecoration(
                resources,
                R.dimen.size_S,
                R.dimen.size_L
            )
        ).apply { contentOffset = resources.getDimensionPixelOffset(R.dimen.size_L) }
    }

    /**
     * Vertical list whose ActionDividerDecoration gets two dimensions, palette color 5 and the
     * default divider style; unlike the wallet list it sets no content offset.
     */
    private val actionList by lazy {
        ItemList(
            this,
            R.id.wallet_action_list,
            ActionViewHolderFactory(),
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
            false,
            dividerDecoration = ActionDividerDecoration(
                this,
                R.dimen.contour_size_XS,
                R.dimen.size_M,
                ThemeProvider[this].palette.color(5),
                DividerStyle.DEFAULT
            )
        )
    }

    /**
     * Each getter returns the lazily built object, so repeated calls share one instance.
     */
    override fun walletPresenter() = walletList

    override fun titlePresenter() = titleView

    override fun actionPresenter() = actionList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContentLayout.set(this, R.layout.wallet)
        // Attached straight to the RecyclerView, one listener per activity, so its scrollDistance
        // belongs to this one list.
        findViewById<RecyclerView>(R.id.wallet_wallet_list).addOnScrollListener(SnapScrollListener())
    }

    class WalletViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is read as an ordinal of ViewType, so the adapter must report ordinals; a
            // value outside the enum's range throws ArrayIndexOutOfBoundsException, and the when
            // covers every constant, needing no else branch.
            return when (CustomerWalletContract.ViewType.values()[viewType]) {
                CustomerWalletContract.ViewType.WALLET -> {
                    WalletItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.wallet_wallet_item,
                            parent,
                            false
                        )
                    )
                }
                CustomerWalletContract.ViewType.NEW_WALLET -> {
                    NewWalletItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.wallet_wallet_new_item,
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * Child views are looked up once per holder and handed out through the WalletItem getters
     * instead of being searched again.
     */
    class WalletItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CustomerWalletContract.WalletItem {
        private val merchantView = AddressLineView(itemView, R.id.wallet_item_merchant)
        private val statusIconView = ImageViewWrapper(itemView, R.id.wallet_item_status_icon)
        private val statusView = AddressLineView(itemView, R.id.wallet_item_status)
        private val balanceView = AddressLineView(itemView, R.id.wallet_item_balance)
        /**
         * Each action button takes its container id plus the icon and label ids inside it, and is
         * themed once at creation.
         */
        private val topUpView = WalletActionButton(
            itemView, R.id.wallet_item_top_up, R.id.wallet_item_top_up_icon,
            R.id.wallet_item_top_up_text
        )
        private val transferView = WalletActionButton(
            itemView, R.id.wallet_item_transfer, R.id.wallet_item_transfer_icon,
            R.id.wallet_item_transfer_text
        )
        private val shareView = WalletActionButton(
            itemView, R.id.wallet_item_share, R.id.wallet_item_share_icon,
            R.id.wallet_item_share_text
        )

        override fun merchant() = merchantView

        override fun balance() = balanceView

        override fun statusIcon() = statusIconView

        override fun topUp() = topUpView

        override fun share() = shareView

        override fun status() = statusView

        override fun transfer() = transferView
    }

    class NewWalletItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), WalletNewItem {
        init {
            itemView.findViewById<View>(R.id.wallet_new_item_icon)
            itemView.findViewById<View>(R.id.wallet_new_item_text)
            val theme = ThemeProvider[itemView.context]

            // The outer corners come from ShapeStyles.radius, which RoundRectShape requires to
            // hold eight values, and the null inset fills it solid; the shader factory builds a
            // gradient from palette colors 6 and 5.
            PaintDrawable().apply {
                shape = RoundRectShape(ShapeStyles.radius(itemView.context), null, null)
                shaderFactory = ShapeStyles.GradientShaderFactory(
                    intArrayOf(theme.palette.color(6), theme.palette.color(5))
                )
                // A new PaintDrawable is created in each holder's init, so no two cards share one
                // background drawable.
                itemView.background = this
            }
        }
    }


    /**
     * Adds an icon and a label, found inside the same view, to ButtonView; only the label reacts
     * to setValue.
     */
    class WalletActionButton(view: View, btnId: Int, iconId: Int, textId: Int) : ButtonView<View>(view, btnId) {

        private val icon: ImageView = view.findViewById(iconId)
        private val label: TextView = view.findViewById(textId)

        init {
            val context = view.context
            // Background is a GradientDrawable in theme color 2 with the same ShapeStyles.radius
            // corners as the NEW_WALLET card; the cast requires ShapeBuilder.drawable to be a
            // GradientDrawable.
            view.background = ShapeBuilder().apply {
                setColor(ThemeProvider[context].colors().color(2))
                setCornerRadii(ShapeStyles.radius(context))
            }.drawable as GradientDrawable
            // Icon tint and label color share the first entry, color 1 added with false, and
            // differ only in the second: color 4 for the icon, the theme default for the label.
            ImageViewCompat.setImageTintList(icon, ColorStateListBuilder().apply {
                addState(ThemeProvider[view.context].colors().color(1), false)
                addState(ThemeProvider[view.context].colors().color(4))
            }.build())
            label.setTextColor(ColorStateListBuilder().apply {
                addState(ThemeProvider[view.context].colors().color(1), false)
                addState(ThemeProvider[view.context].defaultColor())
            }.build())
        }

        /**
         * Changes only the label text; icon and background keep their init styling, and null
         * leaves the label empty.
         */
        override fun setValue(value: String?) {
            label.text = value
        }
    }

    // Snaps the wallet list to the first sufficiently visible card once scrolling stops.
    class SnapScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Net horizontal pixels since the last snap; its sign gives the drag direction.
         */
        private var scrollDistance = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // True when the net drag went back toward the list start: a negative sum in LTR,
                // with the sign test flipped for RTL.
                val toLeft = if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    scrollDistance < 0
                } else {
                    scrollDistance > 0
                }

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val location = IntArray(2)
                val maxItemsCount = recyclerView.childCount
                var targetPosition = 0
                // Walks attached children in layout order and stops at the first that passes the
                // threshold test; with no match or no children, targetPosition stays 0 and the
                // snap goes to the first card.
                for (index in 0 until maxItemsCount) {
                    val itemView: View? = layoutManager.getChildAt(index)

                    // Moving forward, a card is kept only while less than 25% of it is hidden;
                    // moving back, until 75% is. Example, a 400 px card at x = -150: forward gives
                    // -150 + 100 = -50, so the next card wins; back gives -150 + 300 = 150, so
                    // this one wins.
                    val visibilityThreshold: Int = (itemView!!.width * if (toLeft) 0.75f else 0.25f).toInt()
                    itemView.getLocationInWindow(location)
                    // Mirrors the left edge into a distance from the list's right edge so the same
                    // test serves RTL; this treats the list as starting at the window's left edge.
                    if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        location[0] = recyclerView.width - location[0] - itemView.width
                    }

                    if (location[0] + visibilityThreshold > 0) {
                        // Attached children are contiguous, so the first child's adapter position
                        // plus the index gives the target's position.
                        targetPosition = layoutManager.getChildAt(0)!!.let { recyclerView.getChildAdapterPosition(it) }
                        targetPosition += index

                        break
                    }
                }

                val linearSmoothScroller: LinearSmoothScroller = SnapScroller(recyclerView)
                linearSmoothScroller.targetPosition = targetPosition
                layoutManager.startSmoothScroll(linearSmoothScroller)
                // Reset so the next drag's direction is measured from this snap.
                scrollDistance = 0
            }
        }

        /**
         * Only dx is summed, as the list scrolls horizontally.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollDistance += dx
        }
    }

    class SnapScroller(private val recyclerView: RecyclerView) : LinearSmoothScroller(recyclerView.context) {
        private val offset = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.size_L)
        override fun calculateDxToMakeVisible(view: View?, snapPreference: Int): Int {
            // Position 0, or no view, gets no inset so the first card meets the edge; otherwise
            // size_L goes on the leading side, positive in LTR to push the card right and negative
            // in RTL to push it left.
            val startOfTheList = view == null || recyclerView.getChildAdapterPosition(view) == 0
            val ltrLayout = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR
            val adjust = when {
                startOfTheList -> 0
                ltrLayout -> offset
                else -> -offset
            }
            return super.calculateDxToMakeVisible(view, snapPreference) + adjust
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At 480 dpi this is about 0.208 ms per pixel, so a 1000 px scroll takes 209 ms.
            return 100f / displayMetrics.densityDpi
        }

        /**
         * Horizontal snap preferences are screen sides: SNAP_TO_START aligns left edges in LTR,
         * SNAP_TO_END right edges in RTL, the leading edge either way.
         */
        override fun getHorizontalSnapPreference(): Int {
            return when (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                true -> LinearSmoothScroller.SNAP_TO_START
                else -> LinearSmoothScroller.SNAP_TO_END
            }
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            // Any nonzero duration is raised to at least 150 ms; 300 px at 480 dpi gives 63 ms,
            // raised to 150. Zero stays zero, so a card already in place is not animated.
            val speed = super.calculateTimeForScrolling(dx)
            return if (speed != 0) {
                Math.max(150, speed)
            } else {
                0
            }
        }
    }

    class ActionViewHolderFactory : ViewHolderFactory {
        /**
         * Ignores viewType and always inflates wallet_action_item, so the action list has one
         * holder kind.
         */
        override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ActionItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.wallet_action_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Icon and two text lines are found once and returned through the ActionItem getters.
     */
    class ActionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CustomerWalletContract.ActionItem {
        private val iconView = ImageViewWrapper(itemView, R.id.action_item_icon)
        private val mainTextView = AddressLineView(itemView, R.id.action_item_main_text)
        private val secondaryTextView = AddressLineView(itemView, R.id.action_item_secondary_text)

        override fun icon() = iconView

        override fun secondaryText() = secondaryTextView

        override fun mainText() = mainTextView
    }
}
