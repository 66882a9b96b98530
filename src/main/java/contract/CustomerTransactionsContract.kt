package contract

import callback.GroupedItemsCallback
import callback.ItemsCallback
import filter.FilterOption
import presenter.AddressLinePresenter
import presenter.AmountPresenter
import presenter.CollapseAnimatorView
import presenter.ImagePresenter
import presenter.LoadState

/**
 * The wallet transactions screen as its binder sees it: the title, the filter chips, the list of
 * transactions grouped by day, and the placeholder shown while there are none. Kotlin, because
 * the screen overrides its members as properties.
 */
interface CustomerTransactionsContract {
    val titleView: AddressLinePresenter

    /**
     * A list of filter chips, each a FilterItem bound to one FilterOption.
     */
    val filterPresenter: CollapseAnimatorView<ItemsCallback<FilterItem, FilterOption>>

    /**
     * ItemType says how each row binds: HEADER rows as HeaderItem, TRANSACTION rows as
     * TransactionItem.
     */
    val transactionsList: LoadState<GroupedItemsCallback<HeaderItem, TransactionItem, ItemType>>

    /**
     * Shown in place of the list while there are no transactions.
     */
    val emptyPlaceholderView: AddressLinePresenter

    /**
     * A filter chip: its icon and label; it is told when it becomes (or stops being) the chosen
     * one.
     */
    interface FilterItem {
        val icon: ImagePresenter

        val label: AddressLinePresenter

        /**
         * Called with false too, so a chip must drop its chosen look when told so.
         */
        fun onSelectionChanged(selected: Boolean)
    }

    /**
     * A group's header row: its title.
     */
    interface HeaderItem {
        val titleBinding: AddressLinePresenter
    }

    /**
     * A transaction's row: its icon, date and amount.
     */
    interface TransactionItem {
        val iconBinding: ImagePresenter

        val dateBinding: AddressLinePresenter

        val amountBinding: AmountPresenter
    }

    /**
     * The list's rows by view type.
     */
    enum class ItemType {
        HEADER,
        TRANSACTION
    }
}
