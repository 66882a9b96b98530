package app.views;

import java.util.function.Consumer;

import binding.ItemBinding;
import items.ListItem;
import map.TaxiMap;
import navigation.SideMenuView;
import widgets.ClickableWidget;
import widgets.ImageWidget;
import widgets.ItemListWidget;
import widgets.ListWidget;
import widgets.StyledWidget;
import widgets.TextWidget;
import widgets.Widget;

/**
 * The live trip screen as its presenter sees it: the map, the status strip, the bottom sheet
 * with the driver, tips, add-a-card, destination and operation rows, the order-creating progress
 * with its cancel button, the SOS button and the side menu.
 */
public interface TripView {
    SideMenuView sideMenuView();

    /**
     * Pads the map so that it clears the bottom sheet.
     */
    void setPadding(Consumer<TaxiMap> padding);

    Widget tripStatusView();

    StyledWidget statusBackground();

    TextWidget statusTitle();

    TextWidget statusSubtitle();

    ListWidget statusMessages();

    Widget tripInfoView();

    Widget driverInfoView();

    ImageWidget driverAvatar();

    TextWidget driverName();

    TextWidget driverRating();

    TextWidget companyName();

    TextWidget carModel();

    TextWidget carColor();

    TextWidget carNumber();

    ClickableWidget callButton();

    ClickableWidget messageButton();

    Widget tipsInfoView();

    TextWidget tipsTitle();

    TextWidget tipsSubtitle();

    ClickableWidget changeTipsButton();

    /**
     * Each tip chip is bound through an ItemBinding of a TipView and its list item.
     */
    ItemListWidget<ItemBinding<TipView, ListItem<?, ?>>> tipsList();

    Widget addCard();

    ClickableWidget addCardButton();

    Widget destinationView();

    TextWidget destinationTitle();

    TextWidget destinationSubtitle();

    /**
     * Each operation row is bound through an ItemBinding of an OperationView and its list item.
     */
    ItemListWidget<ItemBinding<OperationView, ListItem<?, ?>>> operations();

    Widget orderProgressView();

    TextWidget orderProgressStatusView();

    ClickableWidget cancelOrderButton();

    ClickableWidget sosButtonView();

    /**
     * The look of the status strip.
     */
    enum TripStatusType {
        FIRST,
        SECOND,
        THIRD
    }

    /**
     * A row of the operations list: its title and a hint.
     */
    interface OperationView {
        TextWidget title();

        TextWidget hint();
    }

    /**
     * A tip chip: its label and the chip as the user taps it.
     */
    interface TipView {
        Widget action();

        TextWidget label();
    }
}
