package config;

/**
 * The switches of the app's remote configuration that the order screens read.
 */
public class ConfigState {
    /**
     * Whether the order summary shows the options of each service class.
     */
    public boolean serviceClassOption;

    /**
     * Whether the order summary follows the wallet's balance while no order is active.
     */
    public boolean trackWalletBalance;

    /**
     * Whether the order screen shows the order's cost.
     */
    public boolean costVisible;
}
