package contracts;

/**
 * A line of text on a screen (see contract.AddressLinePresenter).
 */
public interface AddressLinePresenter extends contract.AddressLinePresenter {
}
