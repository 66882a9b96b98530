/*
 * Status text for side-menu rows that sets only the text colour from the load state.
 */
package app.view;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import contract.LoadState;

import uikit.StatusTextView;

public final class SideMenuSecondaryText extends StatusTextView<TextView> {
    public SideMenuSecondaryText(View view, int id) {
        super(view, id);
    }

    @Override
    public void showStatus(LoadState.Style state) {
        TextView text = this.view;
        // SUCCESS gets accent_positive; every other style, and null, gets technical_3.
        text.setTextColor(androidx.core.content.ContextCompat.getColor(text.getContext(), state == LoadState.Style.SUCCESS ? R.color.accent_positive : R.color.technical_3));
    }
}
