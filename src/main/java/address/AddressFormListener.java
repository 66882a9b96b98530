package address;

import java.util.function.Supplier;

import android.content.Context;

import com.lanviren.taxi.passenger.R;

/**
 * Supplies a text of the edit-place screen, picked by kind, when its property is bound: 0 the
 * delete button's text (the toolbar's right button has none of its own), 1 the name hint, 2 the
 * entrance hint. Kind 3 (save) keeps the layout's text.
 */
public final class AddressFormListener implements Supplier<String> {
    public final AddressFormPresenter presenter;
    public final int kind;

    public AddressFormListener(AddressFormPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public String get() {
        Context context = presenter.context();
        // Without a context no text can be read, so the property gets null.
        if (context == null) {
            return null;
        }
        switch (kind) {
            case 0:
                return context.getString(R.string.delete_place);
            case 1:
                return context.getString(R.string.place_name_hint);
            case 2:
                return context.getString(R.string.entrance_hint);
            // Kind 3 and any other kind yield null, so the layout's own text stays.
            default:
                return null;
        }
    }
}
