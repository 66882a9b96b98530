package screens

import contract.AddressLinePresenter
import contract.BackButtonPresenter
import contract.ButtonContract
import contract.CollapseAnimatorView
import contract.ImageContract
import contracts.AddressContract
import contracts.HintContract
import contracts.LoadState
import contracts.ValueContract
import java.util.function.Consumer
import map.MapEvent
import model.ItemModel

/**
 * The order summary screen's widgets: the pickup and destination cards with the stops count and
 * add-stop button, the service classes list, the payment type, options, order button and the
 * transaction fee hint.
 */
interface OrderSummaryView {
    /**
     * Every member is a read-only property; the screen's presenters bind through them.
     */
    val backButtonPresenter: BackButtonPresenter
    val pickupPresenter: AddressContract
    val setDestinationPresenter: ButtonContract
    val destinationPresenter: AddressContract
    val addStopButton: ButtonContract
    val multipointsPresenter: ValueContract<Int>
    /**
     * The service class list with its load state; each row pairs a ServiceItemView with a
     * ServiceItem.
     */
    val serviceListPresenter: LoadState<ItemModel<ServiceItemView, ServiceItem>>
    val paymentTypeImagePresenter: ImageContract
    val optionsButton: ButtonContract
    val paymentTypeButton: ButtonContract
    val paymentTypeTextPresenter: AddressLinePresenter
    val paymentTypeHintPresenter: HintContract
    val setPickupButton: ButtonContract
    val transactionFeeHintPresenter: AddressLinePresenter

    /**
     * The listener is a java.util.function.Consumer, not an Rx one.
     */
    fun setMapEventListener(listener: Consumer<MapEvent>)

    /**
     * The widgets of a service class row.
     */
    interface ServiceItemView {
        val serviceNamePresenter: AddressLinePresenter
        val tripCostPresenter: AddressLinePresenter
        val progressPresenter: CollapseAnimatorView
        val selectionPresenter: CollapseAnimatorView
        val serviceImagePresenter: ImageContract
        val discountPresenter: AddressLinePresenter
    }

    /**
     * A service class row: its name, its price text (null while loading), whether it is loading,
     * chosen, and the option summary it names.
     */
    class ServiceItem(
        @JvmField val name: String?,
        @JvmField val cost: String?,
        @JvmField val loading: Boolean,
        @JvmField val selected: Boolean,
        @JvmField val discount: String?
    )
}
