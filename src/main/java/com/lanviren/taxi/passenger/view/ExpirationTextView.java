/*
 * Picks the text style for a card's expiration date from a load-state style: ordinals 0 and 1
 * share the normal style, ordinal 2 gets the expired one, and any other ordinal throws.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import contract.LoadState;
import kotlin.NoWhenBranchMatchedException;
import views.TextViewWrapper;

public final class ExpirationTextView extends TextViewWrapper<TextView> {
    @Override
    public int styleFor(LoadState.Style state) {
        int ordinal = state.ordinal();
        int style;
        // Example: ordinal 2 enters here, passes the inner check without throwing, and gets the
        // expired style.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            style = R.style.card_expiration_expired;
        } else {
            style = R.style.card_expiration;
        }
        return style;
    }

    public ExpirationTextView(View view, int i) {
        super(view, i);
    }
}
