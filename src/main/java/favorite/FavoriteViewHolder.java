package favorite;

/**
 * A row that can show a favourite: its value widget shows the value and, for a favourite, the
 * success style.
 */
public final class FavoriteViewHolder {
    private FavoriteViewHolder() {
    }

    /**
     * Any kind other than FAVORITE shows without the success style.
     */
    public enum Kind {
        FAVORITE,
        OTHER
    }

    /**
     * The row's view as a binder fills it.
     */
    public interface Binding extends binding.BaseHolder {
        contract.LoadState value();
    }
}
