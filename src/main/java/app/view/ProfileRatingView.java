package app.view;

import android.view.View;
import android.widget.TextView;

import views.AddressLineView;

/**
 * The user's rating in the side menu's profile holder; hidden while there is no rating.
 */
public final class ProfileRatingView extends AddressLineView<TextView> {
    public ProfileRatingView(SideMenuPresenter presenter, View parent, int id) {
        super(parent, id);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        // Hidden only for null; an empty rating still shows the view.
        view.setVisibility(value == null ? View.GONE : View.VISIBLE);
    }
}
