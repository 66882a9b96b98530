package mapwidgets;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import contract.InfoCardPresenter;
import views.ViewWidget;

/**
 * The info card included in a map screen's layout under the id: its message line and its
 * visibility.
 */
public class InfoCardView implements InfoCardPresenter {
    public final View card;
    public final TextView message;

    public InfoCardView(Activity activity, int id) {
        this.card = activity.findViewById(id);
        // The message is looked up inside the card, so the included layout must contain that id.
        this.message = card.findViewById(R.id.info_card_message);
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden card takes no space in the layout.
        card.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setValue(Object value) {
        ViewWidget.show(message, value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Sets only the card's own state; the message line is left as it is.
        card.setEnabled(enabled);
    }
}
