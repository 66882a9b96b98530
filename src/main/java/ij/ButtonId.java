/*
 * Two shared instances map an AddressView, by kind, to either its address input or its save
 * button.
 */
package ij;

import address.AddressView;

/**
 * Binders from the edit-place screen to its buttons.
 */
public final class ButtonId implements java.util.function.Function<Object, Object> {
    public static final ButtonId ADDRESS = new ButtonId(0);
    public static final ButtonId SAVE = new ButtonId(1);

    public final int kind;

    private ButtonId(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        // Any kind but 0 gives the save button, and an input that is not an AddressView throws
        // ClassCastException.
        return kind == 0 ? ((AddressView) view).getAddressInput() : ((AddressView) view).getSaveButton();
    }
}
