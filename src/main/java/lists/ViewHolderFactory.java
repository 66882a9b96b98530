package lists;

/**
 * A row factory implementing createViewHolder: {@link adapter.ViewHolderFactory}.
 */
public interface ViewHolderFactory extends adapter.ViewHolderFactory {
}
