package xa;

import java.util.function.Function;

import ub.SearchItem;

/**
 * Element mappers of the destination search lists: {@code CARD_FILTER} keeps a cached item,
 * {@code CARD_CODE} shows an item found by code under its code when it has no name.
 */
public final class CardMappers implements Function<Object, Object> {
    public static final CardMappers CARD_FILTER = new CardMappers(0);
    public static final CardMappers CARD_CODE = new CardMappers(1);

    public final int kind;

    public CardMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Throws ClassCastException for anything other than a SearchItem.
        SearchItem item = (SearchItem) value;
        // Only CARD_CODE rewrites, and only when the name is null or empty; CARD_FILTER always
        // returns the item unchanged.
        if (kind == 1 && (item.name == null || item.name.isEmpty())) {
            return new SearchItem(item.id, item.code, item.code);
        }
        return item;
    }
}
