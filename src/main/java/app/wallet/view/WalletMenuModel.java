package app.wallet.view;

import observable.StateFactory;

/**
 * The side menu's properties: the avatar (with its placeholder and clicks), the phone, the badge
 * and the list of menu rows.
 */
public class WalletMenuModel extends StateFactory<WalletMenuView> {
    public final ValueProperty avatar = new ValueProperty((java.util.function.Function<WalletMenuView, Object>) WalletMenuView::avatar);
    public final ValueProperty phone = new ValueProperty((java.util.function.Function<WalletMenuView, Object>) WalletMenuView::phone);
    public final PanelProperty badge = new PanelProperty(null);
    public final ListProperty items = new ListProperty(null, null);

    /**
     * @param owner the presenter whose menu this is
     */
    public WalletMenuModel(Object owner) {
        // The owner is not passed on; the factory is made with null.
        super(null);
    }

    /**
     * Takes the drawer's widgets; the rows go to the drawer's list.
     */
    @Override
    public void attach(Object view) {
        // The list's view is set before super.attach. A view that is not a WalletMenuView leaves
        // the list without a view.
        items.view = view instanceof WalletMenuView ? ((WalletMenuView) view).items() : null;
        super.attach(view);
    }
}
