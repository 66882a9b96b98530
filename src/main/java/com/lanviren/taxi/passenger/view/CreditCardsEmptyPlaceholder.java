/*
 * Adapts the credit-cards screen's empty-state placeholder to two contracts: visibility and
 * enabled state go to the wrapped EmptyPlaceholder, while setValue writes text into the
 * placeholder's own text view.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import views.EmptyPlaceholder;
import contract.AddressLinePresenter;
import contract.CollapseAnimatorView;

import com.lanviren.taxi.passenger.R;

public final class CreditCardsEmptyPlaceholder implements AddressLinePresenter, CollapseAnimatorView {

  public final EmptyPlaceholder<View> emptyPlaceholder;
  public final TextView placeholderText;

  public CreditCardsEmptyPlaceholder(final PassengerCreditCardsActivity activity) {
    emptyPlaceholder = new EmptyPlaceholder<>(activity, R.id.cards_empty_placeholder);
    placeholderText = activity.findViewById(R.id.cards_empty_placeholder_text);
  }

  @Override
  public void setValue(final Object value) {
    // The value is cast to String, so any other non-null type throws ClassCastException; null
    // passes the cast and is handed straight to setText.
    placeholderText.setText((String) value);
  }

  @Override
  public void setEnabled(final boolean value) {
    emptyPlaceholder.setEnabled(value);
  }

  @Override
  public void setVisible(final boolean visible) {
    emptyPlaceholder.setVisible(visible);
  }
}
