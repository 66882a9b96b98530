package app.wallet.view;

/**
 * One row of the side menu: its kind (see app.enums.MenuItemTypes) and, for the wallet row, what
 * its subtitle shows.
 */
public final class MenuItem {
    public final int kind;
    public final Object payload;

    /**
     * For rows without a subtitle.
     */
    public MenuItem(int kind) {
        this(kind, null);
    }

    public MenuItem(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
