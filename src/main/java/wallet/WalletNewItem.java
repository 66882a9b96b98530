package wallet;

/**
 * The carousel's card that creates a new wallet; a click on it is all it tells.
 */
public interface WalletNewItem {
}
