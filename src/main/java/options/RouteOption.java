package options;

import model.WalletSource;

/**
 * An option that the backend offers for a pickup point.
 */
public final class RouteOption {

    /**
     * An option's entry: a link (its name) and the wallet it is paid from.
     */
    public static final class Entry {
        public final String name;
        public final WalletSource value;

        public Entry(String name, WalletSource value) {
            this.name = name;
            this.value = value;
        }
    }

    private RouteOption() {
    }
}
