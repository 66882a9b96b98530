package ij;

import address.AddressView;

/**
 * Binder from the edit-place screen to its name field.
 */
public final class NameFieldId implements java.util.function.Function<Object, Object> {
    public static final NameFieldId INSTANCE = new NameFieldId();

    private NameFieldId() {
    }

    @Override
    public Object apply(Object view) {
        // Only INSTANCE exists; another view type fails the cast with ClassCastException.
        return ((AddressView) view).getNameInput();
    }
}
