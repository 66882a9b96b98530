package status;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.views.TripView;

import com.lanviren.taxi.passenger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import views.BaseWidget;
import widgets.StyledWidget;

/**
 * The background of the trip status strip: its colour follows the status type (the primary
 * colour for FIRST, light grey for SECOND, the surface colour for THIRD), and the listener hears
 * of each type shown so the strip's texts can follow.
 */
public class StatusBackgroundView extends BaseWidget<View> implements StyledWidget {
    /**
     * Told the type each time one is shown, or null.
     */
    public Function1<? super TripView.TripStatusType, Unit> onChanged;

    public StatusBackgroundView(View parent, int id) {
        super(parent, id);
    }

    @Override
    public void setStyle(Object style) {
        TripView.TripStatusType type = (TripView.TripStatusType) style;
        // A null style changes nothing, and the listener is not told.
        if (type == null) {
            return;
        }
        int color;
        switch (type) {
            case FIRST:
                color = R.color.primary;
                break;
            case SECOND:
                color = R.color.technical_6;
                break;
            // THIRD, and any type added later, takes the surface colour.
            default:
                color = R.color.surface;
                break;
        }
        // The values above are colour resource ids, so they are resolved against the view's
        // context first.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
        // Told after the colour is set, so a listener reading the background sees the new one.
        if (onChanged != null) {
            onChanged.invoke(type);
        }
    }
}
