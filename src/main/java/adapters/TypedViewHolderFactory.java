package adapters;

/**
 * Makes the rows of a list whose rows are of several types; the view type says which.
 */
public interface TypedViewHolderFactory extends ViewHolderFactory {
}
