package contract;

/**
 * A card over the map that tells the user something about the point (for example that it is
 * not served); its value is the message, and it can be shown or hidden.
 */
public interface InfoCardPresenter extends AddressLinePresenter {
}
