package component;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import views.ButtonView;
import views.ImageViewWrapper;
import widgets.EditTextView;

/**
 * A phone block (layout phone_section, included under its own id): the country's flag, the
 * country code, which the user clicks to pick another country, and the number field.
 */
public class ContactSection {
    public final View view;
    public final EditTextView field;
    public final ButtonView<TextView> button;
    public final ImageViewWrapper image;

    public ContactSection(Activity activity, int id) {
        // Finds the included block by its id, then its parts inside it.
        this(activity.findViewById(id));
    }

    public ContactSection(View view) {
        this.view = view;
        // Parts are looked up inside this block, not the whole screen, so several phone blocks on
        // one screen stay apart.
        this.field = new EditTextView(view, R.id.phone_section_number);
        this.button = new ButtonView<>(view, R.id.phone_section_country_code);
        this.image = new ImageViewWrapper(view, R.id.phone_section_country_image);
    }
}
