package ij;

import address.AddressView;

/**
 * Binder from the edit-place screen to its entrance field.
 */
public final class EntranceFieldId implements java.util.function.Function<Object, Object> {
    public static final EntranceFieldId INSTANCE = new EntranceFieldId();

    private EntranceFieldId() {
    }

    @Override
    public Object apply(Object view) {
        // The view must be an AddressView; INSTANCE is the only instance, the constructor being
        // private.
        return ((AddressView) view).getEntranceInput();
    }
}
