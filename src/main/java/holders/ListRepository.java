package holders;

/**
 * Lists of the account, kept by the store factory.
 */
public interface ListRepository {
}
