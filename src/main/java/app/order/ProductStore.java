package app.order;

/**
 * The account's store of products, given to the graph's bindings by the account module; as the
 * profile's repository it tells the documents the profile asks for.
 */
public interface ProductStore extends app.profile.repository.ProfileRepository {
}
