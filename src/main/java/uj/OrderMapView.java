package uj;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.view.SideMenuPresenter;

import com.lanviren.taxi.android.presentation.TaxiMapFragment;

import views.AddressLineView;
import views.ButtonView;

/**
 * The home screen as its binder sees it: the map, the hint line, the wallet buttons, "where to",
 * the preorder button, the recent places and the side menu drawer.
 */
public interface OrderMapView {
    SideMenuPresenter getSideMenuView();

    TaxiMapFragment getMapFragment();

    /**
     * The binder hides this line while there is neither a hint nor a policy notice.
     */
    AddressLineView<TextView> hint();

    ButtonView<Button> walletBalanceButton();

    /**
     * Shown only while there is a debt, labelled with its amount.
     */
    ButtonView<Button> walletDebtButton();

    ButtonView<Button> walletTopUpButton();

    ButtonView<Button> whereToButton();

    /**
     * Disabled together with whereTo while progress shows.
     */
    ButtonView<Button> preorderButton();

    /**
     * The list of the recent places to go to.
     */
    ViewGroup recentPlaces();

    /**
     * The button for a delivery order, shown while the pickup offers one.
     */
    ButtonView<Button> deliveryButton();

    /**
     * Tells the listener the user's answer to the location request (true when allowed).
     */
    void setLocationAnswerListener(java.util.function.Consumer<Boolean> listener);
}
