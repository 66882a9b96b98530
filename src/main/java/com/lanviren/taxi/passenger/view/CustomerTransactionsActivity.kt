/*
 * Implements CustomerTransactionsContract by exposing presenter properties: a title binding, a
 * horizontal adapter of filter chips, a vertical grouped adapter of transactions, and an empty
 * placeholder. The nested factories inflate row layouts, and the nested view holders and bindings
 * turn the contract's item calls into changes on those views. Every presenter is built lazily and
 * looks its views up on first access, so the properties are only usable after onCreate has set the
 * transactions layout. onCreate sets that layout first and then sets up the placeholder view.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppComponent
import app.AppState
import com.lanviren.taxi.passenger.view.CreditCardsEmptyPlaceholder
import binding.ImageViewWrapper
import binding.StatefulTextBinding
import binding.TextViewBinding
import callback.GroupedItemsCallback
import callback.ItemsCallback
import com.lanviren.taxi.design.customviews.chip.ImageTextChip
import com.lanviren.taxi.passenger.R
import content.ActivityLayouts
import contract.CustomerTransactionsContract
import decoration.DividerDecoration
import divider.DividerStyle
import filter.FilterOption
import holder.ViewHolderFactory
import image.ImageSource
import layout.LayoutDirectional
import list.FilterListAdapter
import list.SpacingDecoration
import list.TransactionsListAdapter
import presenter.AddressLinePresenter
import presenter.AmountPresenter
import presenter.CollapseAnimatorView
import presenter.ImagePresenter
import presenter.LoadState
import selection.SelectionRunnable
import theme.ThemeProvider
import app.modal.ToolbarActivity
import views.ViewUtils

class CustomerTransactionsActivity :
    ToolbarActivity<
        AppState,
        AppComponent,
        LayoutDirectional.Callback<*>
    >(),
    CustomerTransactionsContract {

    /**
     * Built on first access by looking up transactions_title in the activity, so it needs the
     * layout to be set already.
     */
    private val titleBinding by lazy {
        TextViewBinding<TextView>(this, R.id.transactions_title)
    }

    override val titleView: AddressLinePresenter
        get() = titleBinding

    /**
     * A horizontal filter list whose items are spaced using the size_XS and size_L dimensions,
     * with view holders from FilterViewHolderFactory bound to the same RecyclerView.
     */
    private val filterAdapter by lazy {
        FilterListAdapter(
            filterListView,
            FilterViewHolderFactory(
                filterListView
            ),
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            ),
            false,
            SpacingDecoration(
                resources,
                R.dimen.size_XS,
                R.dimen.size_L
            )
        ).also {
            it.hasStableIds = false
        }
    }

    override val filterPresenter: CollapseAnimatorView<ItemsCallback<CustomerTransactionsContract.FilterItem, FilterOption>>
        get() = filterAdapter

    /**
     * Inflates transactions_filter_item whatever the viewType is. The cast to ImageTextChip throws
     * if that layout's root is anything else, and each holder keeps the list so the selection
     * runnable can reach it.
     */
    class FilterViewHolderFactory(private val recyclerView: RecyclerView) : ViewHolderFactory {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.transactions_filter_item,
                    parent,
                    false
                )
                .let {
                    FilterViewHolder(
                        it as ImageTextChip,
                        recyclerView
                    )
                }
    }

    class FilterViewHolder(
        chip: ImageTextChip,
        val recyclerView: RecyclerView
    ) : RecyclerView.ViewHolder(chip), CustomerTransactionsContract.FilterItem {
        override val icon: ImagePresenter = ChipIconBinding(
            chip,
            chip.iconView
        )

        override val label: AddressLinePresenter = TextViewBinding<TextView>(chip.textView)

        /**
         * The selected flag is mirrored onto the chip view. The runnable is posted rather than run
         * at once, so it executes later on the view's message queue, after the current update has
         * finished.
         */
        override fun onSelectionChanged(selected: Boolean) {
            itemView.isSelected = selected
            if (selected) {
                itemView.post(SelectionRunnable(this))
            }
        }
    }

    /**
     * Shows or hides the chip icon from whether an image is set, and changes only the content's
     * left padding to match, keeping the top, right and bottom padding as they were.
     */
    class ChipIconBinding(
        private val chip: ImageTextChip,
        view: ImageView
    ) : ImageViewWrapper<ImageView>(
        view
    ) {
        override fun setValue(value: ImageSource<*>?) {
            // The image is handed to the wrapped ImageView first; visibility and padding are then
            // adjusted around it.
            super.setValue(value)
            val imageIsVisible = (value != null)
            // Work is skipped when visibility is unchanged. For example, two non-null images in a
            // row leave the padding alone, while a later null hides the icon and widens the left
            // padding from size_2XS to size_M.
            if (imageIsVisible != chip.imageIsVisible) {
                if (imageIsVisible) {
                    chip.iconView.visibility = View.VISIBLE
                    chip.contentView.setPadding(
                        chip.resources.getDimensionPixelOffset(R.dimen.size_2XS),
                        chip.contentView.paddingTop,
                        chip.contentView.paddingRight,
                        chip.contentView.paddingBottom
                    )
                } else {
                    chip.iconView.visibility = View.GONE
                    chip.contentView.setPadding(
                        chip.resources.getDimensionPixelOffset(R.dimen.size_M),
                        chip.contentView.paddingTop,
                        chip.contentView.paddingRight,
                        chip.contentView.paddingBottom
                    )
                }
                // The stored flag is what the next call compares against, so it must be updated
                // after every change.
                chip.imageIsVisible = imageIsVisible
            }
        }
    }


    /**
     * Shared by filterAdapter and the filter view holders; the same lookup serves both.
     */
    private val filterListView by lazy {
        findViewById<RecyclerView>(R.id.transactions_filter_list)
    }

    /**
     * A vertical grouped list built from transactions_list. Its dividers use the contour_size_XS
     * and size_L dimensions and take their colour from the current theme's rightingList.
     */
    private val transactionsAdapter by lazy {
        TransactionsListAdapter(
            this,
            R.id.transactions_list,
            TransactionsAdapterFactory(),
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            ),
            false,
            DividerDecoration(
                this,
                R.dimen.contour_size_XS,
                R.dimen.size_L,
                ThemeProvider.of(this).rightingList.item(5),
                DividerStyle.DEFAULT
            )
        )
    }

    override val transactionsList: LoadState<GroupedItemsCallback<CustomerTransactionsContract.HeaderItem, CustomerTransactionsContract.TransactionItem, CustomerTransactionsContract.ItemType>>
        get() = transactionsAdapter

    /**
     * The viewType is treated as an ordinal of ItemType, so the adapter must report each row's
     * type as that ordinal; a value outside the enum's range throws here.
     */
    class TransactionsAdapterFactory : ViewHolderFactory {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (CustomerTransactionsContract.ItemType.values()[viewType]) {
                CustomerTransactionsContract.ItemType.HEADER -> {
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.transactions_transaction_header_item,
                            parent,
                            false
                        )
                        .let {
                            // The header layout's root must be a TextView, because the whole root
                            // becomes the title binding.
                            TransactionHeaderViewHolder(
                                it as TextView
                            )
                        }
                }
                CustomerTransactionsContract.ItemType.TRANSACTION -> {
                    TransactionViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.transactions_transaction_item,
                            parent,
                            false
                        )
                    )
                }
            }
    }

    class TransactionHeaderViewHolder(view: TextView) :
        RecyclerView.ViewHolder(view),
        CustomerTransactionsContract.HeaderItem {
        override val titleBinding: AddressLinePresenter =
            TextViewBinding<TextView>(
                view
            )
    }

    class TransactionViewHolder(view: View) :
        RecyclerView.ViewHolder(
            view
        ),
        CustomerTransactionsContract.TransactionItem {
        /**
         * All three bindings look their views up by id inside the inflated transaction row.
         */
        override val iconBinding: ImagePresenter = ImageViewWrapper<ImageView>(view, R.id.transaction_icon)

        override val dateBinding: AddressLinePresenter = DateBinding(view, R.id.transaction_date)

        override val amountBinding: AmountPresenter = AmountBinding(view, R.id.transaction_amount)

        /**
         * A disabled date is shown in technical_3 rather than technical_1; the text itself is set
         * through the base binding.
         */
        class DateBinding(view: View, id: Int) : TextViewBinding<TextView>(view, id) {
            override fun setEnabled(enabled: Boolean) {
                val color = if (enabled) {
                    R.color.technical_1
                } else {
                    R.color.technical_3
                }
                textView.setTextColor(textView.context.resources.getColor(color))
            }
        }

        class AmountBinding(view: View, id: Int) : StatefulTextBinding<TextView>(
            view,
            id
        ) {
            /**
             * Only POSITIVE and NEGATIVE get accent colours, and every other state falls back to
             * technical_4.
             */
            override fun setAmountState(state: AmountPresenter.State) {
                targetView.setTextColor(
                    textView.resources.getColor(
                        when (state) {
                            AmountPresenter.State.POSITIVE -> R.color.accent_positive
                            AmountPresenter.State.NEGATIVE -> R.color.accent_negative
                            else -> R.color.technical_4
                        }
                    )
                )
            }
        }
    }

    /**
     * Created on first access, so it needs the layout to be set already.
     */
    override val emptyPlaceholderView: AddressLinePresenter by lazy {
        EmptyPlaceholder(
            this,
            R.id.transactions_empty_placeholder
        )
    }

    /**
     * Finds the inner text view once, at construction, and routes every value to it; a null value
     * leaves that view with no text.
     */
    class EmptyPlaceholder(
        activity: Activity,
        id: Int
    ) : views.EmptyPlaceholder<View>(activity, id), AddressLinePresenter {

        private val placeholderText: TextView = view.findViewById(
            R.id.transactions_empty_placeholder_text
        )

        override fun setValue(value: String?) {
            placeholderText.text = value
        }
    }

    /**
     * The order matters: super first, then the layout, then the placeholder setup, because every
     * lazy presenter above depends on views from this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(
            savedInstanceState
        )
        ActivityLayouts.setLayout(
            this,
            R.layout.transactions
        )
        // Runs after setLayout, since the placeholder id only exists in the activity once the
        // transactions layout is in place.
        ViewUtils.setupView(
            this,
            R.id.transactions_empty_placeholder
        )
    }

}
