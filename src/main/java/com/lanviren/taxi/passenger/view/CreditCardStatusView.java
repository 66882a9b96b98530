/*
 * Colors the wrapped text view by load state: the negative accent for ERROR, and the positive
 * accent for every other style, null included.
 */
package com.lanviren.taxi.passenger.view;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import contract.LoadState;
import views.TypedView;

import com.lanviren.taxi.passenger.R;

public final class CreditCardStatusView extends TypedView<TextView> {
  public CreditCardStatusView(PassengerAddCreditCardActivity activity, int id) {
    super(activity, id);
  }

  @Override public void setState(LoadState.Style state) {
    view.setTextColor(ContextCompat.getColor(view.getContext(),
        state == LoadState.Style.ERROR ? R.color.accent_negative : R.color.accent_positive));
  }
}
